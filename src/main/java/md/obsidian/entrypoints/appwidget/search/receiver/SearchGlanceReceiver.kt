package md.obsidian.entrypoints.appwidget.search.receiver

import app.actionwidget.SearchWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SearchGlanceReceiver : GlanceAppWidgetReceiver() {

    /**
     * One config instance per receiver, returned on every read of glanceAppWidget.
     */
    private val provider: GlanceAppWidget = SearchWidgetConfig()

    override val glanceAppWidget: GlanceAppWidget get() = provider
}
