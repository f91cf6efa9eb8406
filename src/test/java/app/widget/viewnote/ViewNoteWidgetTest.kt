/*
 * Exercises the view-note widget end to end under Robolectric. Widgets are placed through the
 * shadow AppWidgetManager, states are written with WidgetStateStore, and refreshAll renders them
 * again. The tests then check the rendered views, the intents their clicks start, and the rows
 * from ViewNoteRemoteViewsService's factory. They also cover migration of legacy configs, messages
 * for missing vaults and notes, deletion and the WorkManager refresh.
 */
package app.widget.viewnote

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.entrypoints.appwidget.open_note.receiver.OpenNoteGlanceReceiver
import md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity
import md.obsidian.entrypoints.ui.appwidget.view_note.ViewNoteRemoteViewsService
import md.obsidian.entrypoints.ui.appwidget.view_note.ViewNoteWidgetRefreshWorker
import md.obsidian.awaitWidget
import md.obsidian.writeVaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewnote.ViewNoteWidgetState
import widgetconfig.TabType

@RunWith(RobolectricTestRunner::class)
class ViewNoteWidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Creates widgets and returns the views last rendered for them.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    /** Places a widget; its provider renders it in the background, so this waits for that. */
    private fun place(): Int =
        widgets.createWidget(OpenNoteGlanceReceiver::class.java, R.layout.widget_view_note_message)
            .also { id -> awaitWidget(context, id) { !it.text(R.id.message).isNullOrEmpty() } }

    // The list's adapter needs a looper, which only the main thread has here, so the note view
    // is rendered through refreshAll on this thread.
    private fun refresh() = runBlocking { ViewNoteUpdater.refreshAll(context) }

    /**
     * Gives null when the view or the TextView is absent, so assertions show the miss instead of
     * crashing.
     */
    private fun View?.text(id: Int) = this?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun loadedWidgetShowsTheNoteAndOpensIt() {
        val vault = writeVaults(context, listOf("Work")).getValue("Work")
        val lines = listOf("**bold** and `code`", "- [x] done", "- [ ] todo", "```", "**raw**", "```") + (1..500).map { "line $it" }
        File(vault, "Daily").mkdirs()
        File(vault, "Daily/Plan.md").writeText(lines.joinToString("\n"))
        val id = place()
        val state = ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "Daily/Plan.md", TabType.NEW_TAB)
        runBlocking { WidgetStateStore.writeState(context, id, state) }
        // Renders the stored state, because placing the widget rendered it before any state
        // existed.
        refresh()

        val view = widgets.getViewFor(id)!!
        assertEquals("Plan", view.text(R.id.title))
        view.findViewById<View>(R.id.root)!!.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The vault shows as "Work", the "/" in the path is encoded, and NEW_TAB adds
        // paneType=tab.
        assertEquals("obsidian://open?vault=Work&file=Daily%2FPlan.md&paneType=tab", opened.dataString)

        // The extras carry the same path, file and font as the state, under the keys the service
        // reads.
        val intent = Intent(context, ViewNoteRemoteViewsService::class.java)
            .putExtra("view_note_vault_path", state.vaultPath)
            .putExtra("view_note_file_or_path", state.fileOrPath)
            .putExtra("view_note_font_type", state.fontType.name)
        val factory = Robolectric.buildService(ViewNoteRemoteViewsService::class.java, intent).create().get().onGetViewFactory(intent)
        // onCreate loads the rows: 500 preview lines plus one "more" row make 501.
        factory.onCreate()
        assertEquals(501, factory.count)
        // Inflates the row's RemoteViews into a throwaway parent so its views can be queried.
        fun row(position: Int) = factory.getViewAt(position).apply(context, FrameLayout(context))
        fun checkbox(position: Int) = row(position).findViewById<ImageView>(R.id.view_note_line_checkbox)!!

        val styled = row(0).text(R.id.view_note_line_text)!!
        // Inline markers are stripped and a plain line hides its checkbox.
        assertEquals("bold and code", styled)
        assertEquals(View.GONE, checkbox(0).visibility)
        assertEquals("done", row(1).text(R.id.view_note_line_text))
        assertEquals(View.VISIBLE, checkbox(1).visibility)
        // A checked item gets the checked drawable and an unchecked item the unchecked one.
        assertEquals(R.drawable.ic_checkbox_checked, shadowOf(checkbox(1).drawable).createdFromResId)
        assertEquals(R.drawable.ic_checkbox_unchecked, shadowOf(checkbox(2).drawable).createdFromResId)
        assertEquals("**raw**", row(4).text(R.id.view_note_line_text))
        assertEquals("line 494", row(499).text(R.id.view_note_line_text))
        assertTrue(row(500).findViewById<View>(R.id.view_note_more) != null)
    }

    /**
     * Clicks the widget's action view and returns the activity that click started.
     */
    private fun clickAction(view: View): Intent {
        view.findViewById<View>(R.id.action)!!.performClick()
        return shadowOf(context).nextStartedActivity
    }

    private fun state(id: Int) = runBlocking { WidgetStateStore.readState(context, id) }

    @Test
    fun widgetsWithoutANoteShowWhatIsMissing() {
        val blank = place()
        // A widget with no state asks to be configured, and its action opens the config screen for
        // this widget id; -1 marks a missing extra.
        assertEquals(context.getString(R.string.configure), widgets.getViewFor(blank).text(R.id.message))
        val configure = clickAction(widgets.getViewFor(blank))
        assertEquals(ViewNoteConfigActivity::class.java.name, configure.component!!.className)
        assertEquals(blank, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        // A legacy config is imported; until the app has written its vault data, the widget asks
        // to open the app.
        val launcher = ComponentName(context, "md.obsidian.Main")
        // Registers a launcher activity, so the widget's open-app action has a target to resolve
        // to.
        shadowOf(context.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        val legacy = place()
        // Writes a legacy config into the widget's data-store file; its "work" vault is in lower
        // case.
        context.dataStoreFile("appWidget-$legacy").apply { parentFile!!.mkdirs() }.writeText("""{"vaultName":"work","fileOrPath":"Plan"}""")
        refresh()
        // No vault data exists yet, so the widget asks to migrate, its action opens the launcher,
        // and the legacy fields are kept as a pending state.
        assertEquals(context.getString(R.string.migrate), widgets.getViewFor(legacy).text(R.id.message))
        assertEquals(launcher, clickAction(widgets.getViewFor(legacy)).component)
        assertEquals(ViewNoteWidgetState.ViewNotePendingMigration(vaultName = "work", fileOrPath = "Plan"), state(legacy))

        // Once the vault is there, a note that moved is found again by its name.
        val vault = writeVaults(context, listOf("Work")).getValue("Work")
        // The note is only in Archive, so it must be found by its name "Plan". The lower-case
        // "work" still matches "Work", and the blank widget is left as it was.
        File(vault, "Archive").mkdirs()
        File(vault, "Archive/Plan.md").writeText("plan")
        refresh()
        assertEquals("Plan", widgets.getViewFor(legacy).text(R.id.title))
        assertEquals(ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "Archive/Plan.md"), state(legacy))
        assertEquals(context.getString(R.string.configure), widgets.getViewFor(blank).text(R.id.message))
    }

    @Test
    fun goneVaultsAndNotesShowTheirMessage() {
        val vault = writeVaults(context, listOf("Work")).getValue("Work")
        File(vault, "a.md").writeText("a")
        // One widget names vault "Old", which does not exist; the other names "b.md", which is
        // missing from an existing vault.
        val goneVault = place()
        val goneNote = place()
        runBlocking {
            WidgetStateStore.writeState(context, goneVault, ViewNoteWidgetState.ViewNotePendingMigration("Old", "a.md"))
            WidgetStateStore.writeState(context, goneNote, ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "b.md"))
        }
        refresh()
        assertEquals(context.getString(R.string.vault_not_found, "Old"), widgets.getViewFor(goneVault).text(R.id.message))
        // The missing-file message names the vault and the path. The action container is hidden,
        // yet clicking the action view still opens the config screen.
        assertEquals(context.getString(R.string.file_not_found, "Work/b.md"), widgets.getViewFor(goneNote).text(R.id.message))
        assertEquals(View.GONE, widgets.getViewFor(goneNote).findViewById<View>(R.id.actionContainer)!!.visibility)
        assertEquals(ViewNoteConfigActivity::class.java.name, clickAction(widgets.getViewFor(goneNote)).component!!.className)

        // The note is back at its path: the widget shows it again.
        File(vault, "b.md").writeText("b")
        // Once the file exists, the next refresh shows it again and the state remains the same
        // Loaded value.
        refresh()
        assertEquals("b", widgets.getViewFor(goneNote).text(R.id.title))
        assertEquals(ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "b.md"), state(goneNote))
    }

    @Test
    fun removedWidgetForgetsItsState() {
        val id = place()
        runBlocking { WidgetStateStore.writeState(context, id, ViewNoteWidgetState.ViewNoteLoaded("/v", "a.md")) }
        // Sends the deletion broadcast straight to the widget's receiver, as the launcher would.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(context, OpenNoteGlanceReceiver::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id),
        )
        // The receiver clears the state in the background, so this polls up to 100 times with 20
        // ms sleeps; the final assertion gives a readable failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state(id) == ViewNoteWidgetState.ViewNoteBlank()) return
            Thread.sleep(20)
        }
        assertEquals(ViewNoteWidgetState.ViewNoteBlank(), state(id))
    }

    @Test
    fun enqueuedRefreshRunsTheWorker() {
        // A synchronous executor makes enqueued work run inline, so the refresh finishes without
        // waiting on worker threads.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
        val id = place()
        runBlocking { WidgetStateStore.writeState(context, id, ViewNoteWidgetState.ViewNotePendingMigration("Old", "a.md")) }
        writeVaults(context, listOf("Work"))
        ViewNoteUpdater.enqueueRefresh(context)
        // The message appears only when the worker has rendered the state again.
        awaitWidget(context, id) { it.text(R.id.message) == context.getString(R.string.vault_not_found, "Old") }
        // Exactly one job exists under the unique name, and its only tag is the worker's class
        // name, which WorkManager adds by default.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("view_note_widget_refresh").get().single()
        assertEquals(ViewNoteWidgetRefreshWorker::class.java.name, work.tags.single())
    }
}
