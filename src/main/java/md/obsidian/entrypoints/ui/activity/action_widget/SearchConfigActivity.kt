package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.SearchWidgetConfig
import r4.y_2

class SearchConfigActivity : ActionWidgetConfigActivity() {

    /**
     * One provider per activity, returned on every getWidgetSource call.
     */
    private val provider: y_2 = SearchWidgetConfig()

    override fun getWidgetSource(): y_2 = provider
}
