/*
 * Widget config activity whose getWidgetSource returns the one SearchWidgetConfig created with
 * this activity.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.SearchWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget

class SearchConfigActivity : ActionWidgetConfigActivity() {

    private val provider: GlanceAppWidget = SearchWidgetConfig()

    override fun getWidgetSource(): GlanceAppWidget = provider
}
