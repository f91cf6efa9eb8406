package md.obsidian.entrypoints.appwidget.open_app.receiver

import app.actionwidget.OpenAppWidgetConfig
import r4.c0_2
import r4.y_2

class OpenAppGlanceReceiver : c0_2() {

    /**
     * One config instance per receiver, returned on every call to c.
     */
    private val provider: y_2 = OpenAppWidgetConfig()

    override fun c(): y_2 = provider
}
