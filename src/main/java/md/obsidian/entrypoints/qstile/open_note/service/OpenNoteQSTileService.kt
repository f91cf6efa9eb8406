package md.obsidian.entrypoints.qstile.open_note.service

import android.content.Context
import android.content.Intent
import noteintent.buildOpenIntent
import app.tile.BaseTileService
import tilelabel.stateLabel
import tileres.R
import app.quickactions.TileStateStore
import viewnote.ViewNoteWidgetState

class OpenNoteQSTileService : BaseTileService<ViewNoteWidgetState>() {

    /**
     * Reported available whatever note state is stored.
     */
    override fun getIsAvailable(): Boolean = true

    override suspend fun loadState(context: Context) {
        TileStateStore.clearStateV2(context, getTileClassName())
    }

    override suspend fun loadMappedState(context: Context): ViewNoteWidgetState? {
        return TileStateStore.restoreStateV2(context, getTileClassName())
    }

    override fun createIntent(state: ViewNoteWidgetState): Intent? {
        // Only a loaded note yields an intent; every other state gives null.
        val loaded = state as? ViewNoteWidgetState.ViewNoteLoaded
        if (loaded != null) {
            return buildOpenIntent(loaded, this)
        }
        return null
    }

    override fun formatState(state: ViewNoteWidgetState): String {
        // The open-note string is handed to stateLabel as the label for unknown states.
        val unknownLabel = getString(R.string.open_note_label)
        return stateLabel(state, unknownLabel)
    }
}
