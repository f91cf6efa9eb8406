package md.obsidian.entrypoints.qstile.open_app.service

import app.actionwidget.ActionKind
import app.tile.StatefulTile

class OpenAppQSTileService : StatefulTile() {

    /**
     * Fixed per class, so launcher gives the same kind on every call.
     */
    private val tileType: ActionKind = ActionKind.OPEN_APP

    override val launcher: ActionKind get() = tileType
}
