/*
 * Quick settings tile for opening a note, built on BaseTileService with ViewNoteWidgetState. State
 * is kept in TileStateStore under this tile's class name and read back with restoreStateV2.
 * buildIntent turns that state into an open intent, and formatState builds the tile's text from
 * the state and a string resource.
 */
package md.obsidian.entrypoints.qstile.open_note.service

import android.content.Context
import android.content.Intent
import app.widget.viewnote.NoteIntents.buildOpenIntent
import app.tile.BaseTileService
import tilelabel.stateLabel
import md.obsidian.R
import app.quickactions.TileStateStore
import viewnote.ViewNoteWidgetState

class OpenNoteQSTileService : BaseTileService<ViewNoteWidgetState>() {

    override val isAvailable: Boolean get() = true

    override suspend fun loadState(context: Context) {
        TileStateStore.clearStateV2(context, tileClassName)
    }

    override suspend fun loadMappedState(context: Context): ViewNoteWidgetState {
        return TileStateStore.restoreStateV2(context, tileClassName)
    }

    override fun buildIntent(state: ViewNoteWidgetState): Intent? {
        // Only a loaded state yields an intent; any other state gives null.
        val loaded = state as? ViewNoteWidgetState.ViewNoteLoaded
        if (loaded != null) {
            return buildOpenIntent(loaded, this)
        }
        return null
    }

    override fun formatState(state: ViewNoteWidgetState): String {
        val unknownLabel = getString(R.string.open_note_label)
        return stateLabel(state, unknownLabel)
    }
}
