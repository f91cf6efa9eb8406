/*
 * Checks that TileStateStore takes over legacy quick-action configs. On the first restore a tile's
 * config becomes its stored state and the config is removed, so later restores read the stored
 * state. Vault directories and configs are created first through writeVaults and
 * writeQuickActions, and restore is called only after them. Tiles with no config, or whose config
 * names a vault that is gone, stay blank.
 */
package app.quickactions

import actionwidget.ActionWidgetState
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import md.obsidian.writeQuickActions
import md.obsidian.writeVaults
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewnote.ViewNoteWidgetState

@RunWith(RobolectricTestRunner::class)
class TileStateStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun quickActionConfigsAreMigratedOnceAndRemoved() = runBlocking {
        // Returns the created vault directories by name; the note tile's expected state uses the
        // absolute path of "Work".
        val vaults = writeVaults(context, listOf("Work"))
        // The note config names "work" in lower case, yet it is migrated to the "Work" directory,
        // so the vault lookup ignores case.
        writeQuickActions(
            context,
            "SearchTile" to JSONObject().put("vaultName", "Work").put("query", "todo"),
            "NoteTile" to JSONObject().put("vaultName", "work").put("fileOrPath", "a.md"),
            "OtherTile" to JSONObject().put("vaultName", "Work"),
        )
        // Only the vault and query come from the config; the other fields keep their defaults.
        val search = ActionWidgetState.Loaded("Work", query = "todo")
        assertEquals(search, TileStateStore.restoreState(context, "SearchTile"))
        // The first restore has removed the config, so the identical second restore shows the
        // state was stored rather than read from the config again.
        assertEquals(null, QuickActions.getVaultQuickAction(context, "SearchTile"))
        assertEquals(search, TileStateStore.restoreState(context, "SearchTile"))

        val note = ViewNoteWidgetState.ViewNoteLoaded(vaults.getValue("Work").absolutePath, "a.md")
        assertEquals(note, TileStateStore.restoreStateV2(context, "NoteTile"))
        assertEquals(null, QuickActions.getFileQuickAction(context, "NoteTile"))
        assertEquals(note, TileStateStore.restoreStateV2(context, "NoteTile"))

        // Other tiles keep their configs; a cleared tile is blank again.
        assertEquals(ActionWidgetState.Loaded("Work"), QuickActions.getVaultQuickAction(context, "OtherTile"))
        // Clearing resets the tile to the blank state, and the removed config does not come back.
        TileStateStore.clearState(context, "SearchTile")
        assertEquals(ActionWidgetState.Blank(), TileStateStore.restoreState(context, "SearchTile"))
    }

    @Test
    fun withoutConfigsTheStoredStateStays() = runBlocking {
        // With nothing stored and no configs, each restore kind yields its own blank state.
        assertEquals(ActionWidgetState.Blank(), TileStateStore.restoreState(context, "SearchTile"))
        assertEquals(ViewNoteWidgetState.ViewNoteBlank(), TileStateStore.restoreStateV2(context, "NoteTile"))
        // A file config whose vault is gone is not migrated.
        writeQuickActions(context, "NoteTile" to JSONObject().put("vaultName", "Gone").put("fileOrPath", "a.md"))
        // The config stays unmigrated because "Gone" is not among the vaults, so the tile stays
        // blank.
        assertEquals(ViewNoteWidgetState.ViewNoteBlank(), TileStateStore.restoreStateV2(context, "NoteTile"))
    }
}
