package md.obsidian.entrypoints.appwidget.open_app.receiver

import app.actionwidget.OpenAppWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class OpenAppGlanceReceiver : GlanceAppWidgetReceiver() {

    /**
     * One config instance per receiver, returned on every read of glanceAppWidget.
     */
    private val provider: GlanceAppWidget = OpenAppWidgetConfig()

    override val glanceAppWidget: GlanceAppWidget get() = provider
}
