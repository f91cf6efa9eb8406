package md.obsidian.entrypoints.appwidget.new_note.receiver

import app.actionwidget.NewNoteWidgetConfig
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class NewNoteGlanceReceiver : GlanceAppWidgetReceiver() {

    /**
     * One config instance per receiver, returned on every read of glanceAppWidget.
     */
    private val provider: GlanceAppWidget = NewNoteWidgetConfig()

    override val glanceAppWidget: GlanceAppWidget get() = provider
}
