/*
 * Widget config activity whose getWidgetSource returns the one DailyNoteWidgetConfig created with
 * this activity.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.DailyNoteWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget

class DailyNoteConfigActivity : ActionWidgetConfigActivity() {

    private val provider: GlanceAppWidget = DailyNoteWidgetConfig()

    override fun getWidgetSource(): GlanceAppWidget = provider
}
