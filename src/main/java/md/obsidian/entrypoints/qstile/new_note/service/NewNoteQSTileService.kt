package md.obsidian.entrypoints.qstile.new_note.service

import app.actionwidget.ActionKind
import app.tile.StatefulTile

class NewNoteQSTileService : StatefulTile() {

    /**
     * Fixed per class, so launcher gives the same kind on every call.
     */
    private val tileType: ActionKind = ActionKind.NEW_NOTE

    override val launcher: ActionKind get() = tileType
}
