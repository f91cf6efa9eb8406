package md.obsidian.entrypoints.appwidget.search.receiver

import app.actionwidget.SearchWidgetConfig
import r4.c0_2
import r4.y_2

class SearchGlanceReceiver : c0_2() {

    /**
     * One config instance per receiver, returned on every call to c.
     */
    private val provider: y_2 = SearchWidgetConfig()

    override fun c(): y_2 = provider
}
