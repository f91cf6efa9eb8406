package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.NewNoteWidgetConfig
import r4.y_2

class NewNoteConfigActivity : ActionWidgetConfigActivity() {

    /**
     * One provider per activity, returned on every getWidgetSource call.
     */
    private val provider: y_2 = NewNoteWidgetConfig()

    override fun getWidgetSource(): y_2 = provider
}
