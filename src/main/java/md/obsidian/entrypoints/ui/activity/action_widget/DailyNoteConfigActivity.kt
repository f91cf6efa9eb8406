package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.DailyNoteWidgetConfig
import r4.y_2

class DailyNoteConfigActivity : ActionWidgetConfigActivity() {

    /**
     * One provider per activity, returned on every getWidgetSource call.
     */
    private val provider: y_2 = DailyNoteWidgetConfig()

    override fun getWidgetSource(): y_2 = provider
}
