/*
 * Robolectric tests that run the Glance action widgets end to end. Each test places a widget and
 * writes its state through WidgetStateFileStore. It then runs the widget's update, waits for the
 * expected text, and clicks the widget to check the intent of the activity it starts. The tests
 * cover each kind's title and URI, a vault that vanishes and returns, choosing a vault again while
 * the widget runs, and importing a legacy per-widget config file.
 */
package app.actionwidget

import actionwidget.ActionWidgetState
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.datastore.dataStoreFile
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.entrypoints.appwidget.daily.receiver.DailyGlanceReceiver
import md.obsidian.entrypoints.appwidget.new_note.receiver.NewNoteGlanceReceiver
import md.obsidian.entrypoints.appwidget.open_app.receiver.OpenAppGlanceReceiver
import md.obsidian.entrypoints.appwidget.search.receiver.SearchGlanceReceiver
import md.obsidian.entrypoints.ui.activity.action_widget.SearchConfigActivity
import md.obsidian.awaitWidgetText
import md.obsidian.placeGlanceWidget
import md.obsidian.startGlance
import md.obsidian.texts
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
class ActionWidgetsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = AppWidgetManager.getInstance(context)

    /**
     * Runs before each test, so every test starts after startGlance's setup.
     */
    @Before
    fun glance() = startGlance(context)

    /**
     * Builds a new receiver on each call, and each receiver holds its own config instance, so
     * every call returns a new GlanceAppWidget.
     */
    private fun widget(receiver: Class<out GlanceAppWidgetReceiver>): GlanceAppWidget =
        receiver.getDeclaredConstructor().newInstance().glanceAppWidget

    /** Runs Glance's update and waits for the widget to show [text]. */
    private fun update(receiver: Class<out GlanceAppWidgetReceiver>, id: Int, text: String): View {
        // Maps the app widget id to Glance's id, and runBlocking waits for the update call to
        // return before the text is awaited.
        runBlocking { widget(receiver).update(context, GlanceAppWidgetManager(context).getGlanceIdBy(id)) }
        return awaitWidgetText(context, id, text)
    }

    private fun click(view: View): Intent {
        // Searches depth-first for the first view with a click listener: the view itself first,
        // then each child in order.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(view)!!.performClick()
        // Robolectric records the activity the click started, and nextStartedActivity takes it off
        // that queue.
        return shadowOf(context).nextStartedActivity
    }

    private fun store(id: Int, state: ActionWidgetState) = runBlocking {
        // Replaces the stored state through the same store that the widgets read from.
        updateAppWidgetState(context, WidgetStateFileStore(), GlanceAppWidgetManager(context).getGlanceIdBy(id)) { state }
    }

    private fun stored(id: Int) = runBlocking {
        // Reads back what the widget's update left in the store, such as a Missing state.
        getAppWidgetState(context, WidgetStateFileStore(), GlanceAppWidgetManager(context).getGlanceIdBy(id))
    }

    @Test
    fun eachKindShowsItsTitleAndStartsItsAction() {
        writeVaults(context, listOf("Work"))
        val state = ActionWidgetState.Loaded("Work", TabType.NEW_TAB, "todo", NewNoteType.NEW_NOTE)
        // Search, new-note and daily widgets each show their title and the vault name. Their click
        // starts the URI that buildIntent makes for the same state.
        for ((receiver, kind) in listOf(
            SearchGlanceReceiver::class.java to ActionKind.SEARCH,
            NewNoteGlanceReceiver::class.java to ActionKind.NEW_NOTE,
            DailyGlanceReceiver::class.java to ActionKind.DAILY_NOTE,
        )) {
            val id = placeGlanceWidget(context, receiver)
            store(id, state)
            val view = update(receiver, id, context.getString(kind.titleRes))
            assertTrue("Work" in texts(view))
            assertEquals(ActionTypeUtils.buildIntent(kind, context, state).data, click(view).data)
        }
        // A unique note changes the title and the URI host but keeps the vault and paneType.
        val unique = placeGlanceWidget(context, NewNoteGlanceReceiver::class.java)
        store(unique, state.copy(newNoteType = NewNoteType.UNIQUE_NOTE))
        val view = update(NewNoteGlanceReceiver::class.java, unique, context.getString(R.string.unique_note_title))
        assertEquals("obsidian://unique?vault=Work&paneType=tab", click(view).dataString)

        // No state is stored for the open-app widget, yet it shows its title and opens the bare
        // scheme.
        val openApp = placeGlanceWidget(context, OpenAppGlanceReceiver::class.java)
        assertEquals("obsidian:", click(update(OpenAppGlanceReceiver::class.java, openApp, context.getString(R.string.open_app_title))).dataString)
    }

    @Test
    fun goneVaultAsksForAnotherUntilItIsBack() {
        val id = placeGlanceWidget(context, SearchGlanceReceiver::class.java)
        // No vaults were written, so the Work vault counts as missing.
        val state = ActionWidgetState.Loaded("Work", query = "todo")
        store(id, state)
        val missing = update(SearchGlanceReceiver::class.java, id, context.getString(R.string.missing_vault_message, "Work"))
        // Clicking the missing widget opens the search config activity for this widget id, and the
        // update has saved the Missing state.
        val configure = click(missing)
        assertEquals(SearchConfigActivity::class.java.name, configure.component!!.className)
        assertEquals(id, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals(ActionWidgetState.Missing(state), stored(id))

        // The vault is back: once Glance's running widget work ends, the next update restores the state.
        writeVaults(context, listOf("Work"))
        // get() blocks until the cancellation has completed, so it is done before the next update
        // runs.
        WorkManager.getInstance(context).cancelAllWork().result.get()
        update(SearchGlanceReceiver::class.java, id, context.getString(R.string.search_title))
        // The stored state is again the original Loaded state, with its query intact.
        assertEquals(state, stored(id))
    }

    @Test
    fun goneVaultChosenAgainShowsWhileTheWidgetRuns() {
        val id = placeGlanceWidget(context, SearchGlanceReceiver::class.java)
        store(id, ActionWidgetState.Loaded("Work", query = "todo"))
        // The widget first shows the missing-vault message for Work.
        update(SearchGlanceReceiver::class.java, id, context.getString(R.string.missing_vault_message, "Work"))
        // While Glance's widget work still runs, the config screen saves another vault, then the first one again.
        writeVaults(context, listOf("Work", "Home"))
        store(id, ActionWidgetState.Loaded("Home", query = "todo"))
        // Each stored state is awaited by its own text, so a running widget must pick up both
        // changes, including the return to Work.
        update(SearchGlanceReceiver::class.java, id, "Home")
        store(id, ActionWidgetState.Loaded("Work", query = "todo"))
        update(SearchGlanceReceiver::class.java, id, "Work")
    }

    @Test
    fun blankWidgetImportsItsLegacyConfig() {
        writeVaults(context, listOf("Work"))
        val id = placeGlanceWidget(context, DailyGlanceReceiver::class.java)
        // The file is named appWidget-<id> in the DataStore folder, where SavedStateFile reads
        // legacy configs. mkdirs creates that folder, which may not exist yet.
        context.dataStoreFile("appWidget-$id").apply { parentFile!!.mkdirs() }
            .writeText("""{"actionId":"daily_note","vaultName":"Work"}""")
        val view = update(DailyGlanceReceiver::class.java, id, "Work")
        // The imported config is also saved as the widget's own state: vault Work with the other
        // fields at their defaults.
        assertEquals("obsidian://daily?vault=Work", click(view).dataString)
        assertEquals(ActionWidgetState.Loaded("Work"), stored(id))
    }
}
