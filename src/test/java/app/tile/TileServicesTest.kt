/*
 * Drives the quick settings tile services under Robolectric. Each tile is started with startTile,
 * then clicked, and the activity it launched is read from the shadow application. Tiles compute
 * clicks and subtitles in coroutines, so results are read by polling the main looper. The tests
 * cover action tiles with saved, default and migrated state, removal of one tile, and the
 * open-note tile before and after it gets a config.
 */
package app.tile

import actionwidget.ActionWidgetState
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.TileService
import androidx.test.core.app.ApplicationProvider
import app.actionwidget.ActionKind
import app.actionwidget.ActionTypeUtils
import app.quickactions.QuickActions
import app.quickactions.TileStateStore
import java.io.File
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.entrypoints.qstile.daily.service.DailyQSTileService
import md.obsidian.entrypoints.qstile.new_note.service.NewNoteQSTileService
import md.obsidian.entrypoints.qstile.open_app.service.OpenAppQSTileService
import md.obsidian.entrypoints.qstile.open_note.service.OpenNoteQSTileService
import md.obsidian.entrypoints.qstile.search.service.SearchQSTileService
import md.obsidian.startTile
import md.obsidian.writeQuickActions
import md.obsidian.writeVaults
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewnote.ViewNoteWidgetState
import widgetconfig.NewNoteType
import widgetconfig.TabType

@RunWith(RobolectricTestRunner::class)
class TileServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()


    /** Waits for a value that the tile computes in a coroutine. */
    private fun <T : Any> await(get: () -> T?): T {
        // Polls at most 600 times, sleeping 10 ms each time, so it gives up after roughly six
        // seconds; the first non-null value is returned at once.
        repeat(600) {
            // Runs work posted to the main thread, where the tile's coroutine delivers its result.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the tile did not answer")
    }

    /**
     * nextStartedActivity is null until an activity starts and consumes the intent it returns, so
     * each click reads only its own launch.
     */
    private fun click(tile: TileService): Intent {
        tile.onClick()
        return await { shadowOf(context).nextStartedActivity }
    }

    @Test
    fun actionTilesOpenTheActionOfTheirState() {
        writeVaults(context, listOf("Work"))
        // Sets every field, so the intent comparison covers tab type, query and note type as well.
        val saved = ActionWidgetState.Loaded("Work", TabType.NEW_TAB, "todo", NewNoteType.UNIQUE_NOTE)
        val tiles = mapOf(
            OpenAppQSTileService::class.java to ActionKind.OPEN_APP,
            NewNoteQSTileService::class.java to ActionKind.NEW_NOTE,
            DailyQSTileService::class.java to ActionKind.DAILY_NOTE,
            SearchQSTileService::class.java to ActionKind.SEARCH,
        )
        // Each of the four action tiles gets the same saved state under its class name. Its click
        // must match the intent built for that tile's kind, compared by data URI only.
        for ((type, kind) in tiles) {
            runBlocking { TileStateStore.saveState(context, type.name, saved) }
            val tile = startTile(type)
            assertEquals(ActionTypeUtils.buildIntent(kind, context, saved).data, click(tile).data)
            tile.onStartListening()
            // Empty subtitles are turned into null so the wait continues until the vault name
            // appears.
            assertEquals("Work", await { tile.qsTile.subtitle?.toString()?.takeIf { it.isNotEmpty() } })
        }
        // Removing a tile clears its state only.
        startTile(SearchQSTileService::class.java).onTileRemoved()
        // Removal clears the state in the background, so this waits for Blank; the Daily tile's
        // state must survive.
        await { runBlocking { TileStateStore.restoreState(context, SearchQSTileService::class.java.name) as? ActionWidgetState.Blank } }
        assertEquals(saved, runBlocking { TileStateStore.restoreState(context, DailyQSTileService::class.java.name) })
    }

    @Test
    fun actionTilesUseTheDefaultOrAMigratedState() {
        // With nothing stored, search opens an empty query and the open-app tile opens the bare
        // scheme.
        assertEquals("obsidian://search?query=", click(startTile(SearchQSTileService::class.java)).dataString)
        assertEquals("obsidian:", click(startTile(OpenAppQSTileService::class.java)).dataString)

        writeVaults(context, listOf("Work"))
        val daily = DailyQSTileService::class.java.name
        // The legacy config is keyed by the tile's class name, as the store uses.
        writeQuickActions(context, daily to JSONObject().put("vaultName", "Work"))
        assertEquals("obsidian://daily?vault=Work", click(startTile(DailyQSTileService::class.java)).dataString)
        // The click has migrated the config and removed it.
        assertNull(runBlocking { QuickActions.getVaultQuickAction(context, daily) })

        // A vault that is gone falls back to the default action.
        File(context.cacheDir, "storage/Work").deleteRecursively()
        assertEquals("obsidian://daily", click(startTile(DailyQSTileService::class.java)).dataString)
    }

    @Test
    fun openNoteTileOpensItsNote() {
        // With no config, the click opens the launcher intent; filterEquals compares action, data,
        // type, class and categories but not extras.
        val tile = startTile(OpenNoteQSTileService::class.java)
        val none = click(tile)
        assertTrue(none.filterEquals(IntentLauncher.intentFor(TileHost.from(tile), OpenNoteQSTileService::class.java)))
        tile.onStartListening()
        assertEquals(context.getString(R.string.open_note_label), await { tile.qsTile.subtitle?.toString() })

        val vault = writeVaults(context, listOf("Work")).getValue("Work")
        // The config is written after the tile started, so the next click migrates it; the "/" in
        // the path is encoded as %2F.
        writeQuickActions(context, OpenNoteQSTileService::class.java.name to JSONObject().put("vaultName", "Work").put("fileOrPath", "Daily/Plan.md"))
        assertEquals("obsidian://open?vault=Work&file=Daily%2FPlan.md", click(tile).dataString)
        tile.onStartListening()
        // Waits past the old label until the subtitle shows the file name without folder or
        // extension.
        assertEquals("Plan", await { tile.qsTile.subtitle?.toString()?.takeIf { it == "Plan" } })
        assertEquals(
            ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "Daily/Plan.md"),
            runBlocking { TileStateStore.restoreStateV2(context, OpenNoteQSTileService::class.java.name) },
        )
    }
}
