/*
 * Widget config activity whose getWidgetSource returns the one NewNoteWidgetConfig created with
 * this activity.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import app.actionwidget.NewNoteWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget

class NewNoteConfigActivity : ActionWidgetConfigActivity() {

    private val provider: GlanceAppWidget = NewNoteWidgetConfig()

    override fun getWidgetSource(): GlanceAppWidget = provider
}
