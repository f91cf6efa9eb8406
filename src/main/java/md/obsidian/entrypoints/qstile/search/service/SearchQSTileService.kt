package md.obsidian.entrypoints.qstile.search.service

import app.actionwidget.ActionKind
import app.tile.StatefulTile

class SearchQSTileService : StatefulTile() {

    /**
     * Fixed per class, so launcher gives the same kind on every call.
     */
    private val tileType: ActionKind = ActionKind.SEARCH

    override val launcher: ActionKind get() = tileType
}
