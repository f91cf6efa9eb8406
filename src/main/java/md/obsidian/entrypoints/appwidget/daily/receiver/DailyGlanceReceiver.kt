package md.obsidian.entrypoints.appwidget.daily.receiver

import app.actionwidget.DailyNoteWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DailyGlanceReceiver : GlanceAppWidgetReceiver() {

    /**
     * One config instance per receiver, returned on every read of glanceAppWidget.
     */
    private val provider: GlanceAppWidget = DailyNoteWidgetConfig()

    override val glanceAppWidget: GlanceAppWidget get() = provider
}
