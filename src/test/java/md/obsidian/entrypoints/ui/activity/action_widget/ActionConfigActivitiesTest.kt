/*
 * Drives the search, new-note, daily-note and quick-settings-tile configuration screens under
 * Robolectric and checks what each one saves and how it finishes. Each widget test lays down vault
 * folders with writeVaults, places a widget with the search receiver, opens a screen with that
 * widget's id and clicks through it with Screen. It then reads the stored ActionWidgetState back
 * through the GlanceId that GlanceAppWidgetManager maps the widget id to. The tile test instead
 * reads TileStateStore under the tile service's class name. startGlance runs before every test, so
 * each test starts with no cached Glance stores and with synchronous WorkManager work.
 */
package md.obsidian.entrypoints.ui.activity.action_widget

import actionwidget.ActionWidgetState
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.service.quicksettings.TileService
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.test.core.app.ApplicationProvider
import app.actionwidget.WidgetStateFileStore
import app.quickactions.TileStateStore
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.Screen
import md.obsidian.awaitWidgetText
import md.obsidian.entrypoints.appwidget.search.receiver.SearchGlanceReceiver
import md.obsidian.entrypoints.qstile.new_note.service.NewNoteQSTileService
import md.obsidian.entrypoints.qstile.open_note.service.OpenNoteQSTileService
import md.obsidian.placeGlanceWidget
import md.obsidian.startGlance
import md.obsidian.writeVaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widgetconfig.NewNoteType
import widgetconfig.TabType

@RunWith(RobolectricTestRunner::class)
class ActionConfigActivitiesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before each test so that widget work runs on a synchronous executor and no Glance state
     * store held from an earlier test, whose files are gone, is reused.
     */
    @Before
    fun glance() = startGlance(context)

    /**
     * Idles the screen up to 200 times and returns as soon as the activity is finishing, so a Save
     * that never closes the screen fails with an AssertionError instead of hanging the test.
     */
    private fun awaitFinish(activity: Activity) {
        repeat(200) {
            Screen.idle()
            if (activity.isFinishing) return
        }
        throw AssertionError("the screen stayed open")
    }

    /**
     * Glance keeps widget state under its own GlanceId, so every read or write here first maps the
     * AppWidget id through GlanceAppWidgetManager.
     */
    private fun glanceId(id: Int) = GlanceAppWidgetManager(context).getGlanceIdBy(id)

    /**
     * Reads with the same WidgetStateFileStore definition the screens write with; runBlocking is
     * needed because getAppWidgetState suspends.
     */
    private fun stored(id: Int) = runBlocking { getAppWidgetState(context, WidgetStateFileStore(), glanceId(id)) }

    @Test
    fun searchConfigSavesTheChosenVaultAndQuery() {
        // Work is only detected and Home only saved, so the picker must offer vaults from both
        // lists.
        writeVaults(context, listOf("Work"), saved = listOf("Home"))
        val id = placeGlanceWidget(context, SearchGlanceReceiver::class.java)
        runBlocking {
            updateAppWidgetState(context, WidgetStateFileStore(), glanceId(id)) { ActionWidgetState.Loaded("Work", query = "todo") }
        }
        val activity = Screen.open(SearchConfigActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // Waits for the seeded query first, so the screen has loaded the stored state before
        // anything is clicked.
        Screen.await("todo")
        // The current vault name opens the vault picker, whose title is awaited before Home is
        // chosen.
        Screen.click("Work")
        Screen.await(context.getString(R.string.vault_picker_title))
        Screen.click("Home")
        Screen.type("todo", "tag:x")
        Screen.click("Save")
        awaitFinish(activity)

        // The stored state must hold both new values; seeing Home on the widget then shows that
        // saving also re-rendered the placed widget.
        assertEquals(ActionWidgetState.Loaded("Home", query = "tag:x"), stored(id))
        awaitWidgetText(context, id, "Home")
        // A configuration activity must return RESULT_OK with the same EXTRA_APPWIDGET_ID, or the
        // launcher drops the widget it was placing.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(id, result.resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun allVaultsIsStoredAsAnEmptyName() {
        writeVaults(context, listOf("Work"))
        val id = placeGlanceWidget(context, SearchGlanceReceiver::class.java)
        // The widget is placed with the search receiver, but only the state that the new-note
        // screen writes for that id is checked.
        val activity = Screen.open(NewNoteConfigActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // Each option is opened by its current label, choose_vault and then new_note, and the
        // following click picks the replacement value.
        Screen.click(context.getString(R.string.choose_vault))
        Screen.click(context.getString(R.string.all_vaults))
        Screen.click(context.getString(R.string.new_note))
        Screen.click(context.getString(R.string.unique_note))
        Screen.click("Save")
        awaitFinish(activity)
        // For example, all vaults plus unique note gives Loaded with vault "" and newNoteType
        // UNIQUE_NOTE, and every other field at its default.
        assertEquals(ActionWidgetState.Loaded("", newNoteType = NewNoteType.UNIQUE_NOTE), stored(id))
    }

    @Test
    fun withoutAWidgetIdTheScreenCancels() {
        // With no EXTRA_APPWIDGET_ID the screen must be finishing with RESULT_CANCELED straight
        // after opening, with no idling in between.
        val activity = Screen.open(DailyNoteConfigActivity::class.java, Intent())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * Builds the intent the system sends to open a tile's preferences, naming the tile's service
     * in EXTRA_COMPONENT_NAME; QsTileConfigActivity picks its screen from that component.
     */
    private fun tilePreferences(tile: Class<*>) =
        Intent(TileService.ACTION_QS_TILE_PREFERENCES).putExtra(Intent.EXTRA_COMPONENT_NAME, ComponentName(context, tile))

    @Test
    fun tilePreferencesOpenTheTilesScreen() {
        writeVaults(context, listOf("Work"))
        val action = Screen.open(QsTileConfigActivity::class.java, tilePreferences(NewNoteQSTileService::class.java))
        Screen.click(context.getString(R.string.choose_vault))
        Screen.click("Work")
        Screen.click(context.getString(R.string.current_tab))
        Screen.click(context.getString(R.string.new_tab))
        Screen.click("Save")
        awaitFinish(action)
        assertEquals(Activity.RESULT_OK, shadowOf(action).resultCode)
        // Tile state is keyed by the service's class name, so it is read back under that name.
        assertEquals(
            ActionWidgetState.Loaded("Work", TabType.NEW_TAB),
            runBlocking { TileStateStore.restoreState(context, NewNoteQSTileService::class.java.name) },
        )

        // The open-note tile gets the view-note screen instead, recognised here by its title.
        Screen.open(QsTileConfigActivity::class.java, tilePreferences(OpenNoteQSTileService::class.java))
        Screen.await(context.getString(R.string.view_note_title))

        // A component that is not a tile, here a widget receiver, makes the screen cancel at once.
        val unknown = Screen.open(QsTileConfigActivity::class.java, tilePreferences(SearchGlanceReceiver::class.java))
        assertTrue(unknown.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).resultCode)
    }
}
