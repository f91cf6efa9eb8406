package md.obsidian.entrypoints.qstile.daily.service

import app.actionwidget.ActionKind
import app.tile.StatefulTile

class DailyQSTileService : StatefulTile() {

    /**
     * Fixed per class, so launcher gives the same kind on every call.
     */
    private val tileType: ActionKind = ActionKind.DAILY_NOTE

    override val launcher: ActionKind get() = tileType
}
