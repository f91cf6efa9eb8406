package md.obsidian.entrypoints.appwidget.daily.receiver

import app.actionwidget.DailyNoteWidgetConfig
import r4.c0_2
import r4.y_2

class DailyGlanceReceiver : c0_2() {

    /**
     * One config instance per receiver, returned on every call to c.
     */
    private val provider: y_2 = DailyNoteWidgetConfig()

    override fun c(): y_2 = provider
}
