package md.obsidian.entrypoints.appwidget.new_note.receiver

import app.actionwidget.NewNoteWidgetConfig
import r4.c0_2
import r4.y_2

class NewNoteGlanceReceiver : c0_2() {

    /**
     * One config instance per receiver, returned on every call to c.
     */
    private val provider: y_2 = NewNoteWidgetConfig()

    override fun c(): y_2 = provider
}
