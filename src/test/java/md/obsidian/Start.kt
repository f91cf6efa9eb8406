/*
 * Makes no assertions and fails only if a step throws or times out; its output is the printed text
 * of each entry point. The vault and its note "Plan.md" are written once at the start and reused
 * by the view-note widget and the tiles. Screens and widget views are read through Screen, which
 * idles the main looper and reads text from the Compose roots of every open window. The steps run
 * in order: action widgets with their config screens, then the view-note widget, then each tile
 * and its preferences screen.
 */
package md.obsidian

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.service.quicksettings.TileService
import android.widget.FrameLayout
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import app.actionwidget.BaseActionWidget
import app.widget.viewnote.ViewNoteUpdater
import app.widget.viewnote.WidgetStateStore
import java.io.File
import kotlinx.coroutines.runBlocking
import md.obsidian.entrypoints.appwidget.daily.receiver.DailyGlanceReceiver
import md.obsidian.entrypoints.appwidget.new_note.receiver.NewNoteGlanceReceiver
import md.obsidian.entrypoints.appwidget.open_app.receiver.OpenAppGlanceReceiver
import md.obsidian.entrypoints.appwidget.open_note.receiver.OpenNoteGlanceReceiver
import md.obsidian.entrypoints.appwidget.search.receiver.SearchGlanceReceiver
import md.obsidian.entrypoints.qstile.daily.service.DailyQSTileService
import md.obsidian.entrypoints.qstile.new_note.service.NewNoteQSTileService
import md.obsidian.entrypoints.qstile.open_app.service.OpenAppQSTileService
import md.obsidian.entrypoints.qstile.open_note.service.OpenNoteQSTileService
import md.obsidian.entrypoints.qstile.search.service.SearchQSTileService
import md.obsidian.entrypoints.ui.activity.action_widget.DailyNoteConfigActivity
import md.obsidian.entrypoints.ui.activity.action_widget.NewNoteConfigActivity
import md.obsidian.entrypoints.ui.activity.action_widget.QsTileConfigActivity
import md.obsidian.entrypoints.ui.activity.action_widget.SearchConfigActivity
import md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigActivity
import md.obsidian.entrypoints.ui.appwidget.view_note.ViewNoteRemoteViewsService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewnote.ViewNoteWidgetState

/**
 * Runs the app in its host, Robolectric: boots it from the manifest, places each widget, clicks
 * each tile and opens each configuration screen as Android would, and prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An intent carrying only the widget id; show adds the class.
     */
    private fun widgetId(id: Int) = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)

    /** Opens a screen as Android would with [intent], prints what it shows, and closes it. */
    private fun show(type: Class<out Activity>, intent: Intent, name: String = type.simpleName) {
        // Lets earlier work settle so its output does not mix with this screen's.
        Screen.idle()
        // setup creates, starts and resumes the activity.
        val screen = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
        // Five rounds advance the looper about 500 ms and lay out the Compose roots each time,
        // letting the screen load.
        repeat(5) { Screen.idle() }
        println("screen $name: ${Screen.texts()}")
        // Tears the activity down, because Screen.texts reads every open window and would
        // otherwise include this one in the next screen's output.
        screen.pause().stop().destroy()
    }

    @Test
    fun start() {
        println("app: ${app.javaClass.name}")
        startGlance(app)
        val vault = writeVaults(app, listOf("Work")).getValue("Work")
        // A heading, a checked task and an unchecked task with bold text, so the list rows show
        // headings, both checkbox states and inline styles.
        File(vault, "Plan.md").writeText("# Plan\n- [x] write\n- [ ] **ship**\n")

        // The open-app widget has no config screen, so its entry is null and show is skipped for
        // it.
        val screens = mapOf(
            OpenAppGlanceReceiver::class.java to null,
            NewNoteGlanceReceiver::class.java to NewNoteConfigActivity::class.java,
            DailyGlanceReceiver::class.java to DailyNoteConfigActivity::class.java,
            SearchGlanceReceiver::class.java to SearchConfigActivity::class.java,
        )
        for ((receiver, screen) in screens) {
            val id = placeGlanceWidget(app, receiver)
            // Builds the receiver through its no-argument constructor to reach its widget; the
            // cast throws if the widget is not a BaseActionWidget.
            val widget = receiver.getDeclaredConstructor().newInstance().glanceAppWidget as BaseActionWidget
            // Renders the widget through the Glance id that belongs to this app-widget id.
            runBlocking { widget.update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id)) }
            // Waits until the widget shows its kind's title, then prints every text in it.
            println("widget ${receiver.simpleName}: ${texts(awaitWidgetText(app, id, app.getString(widget.kind.titleRes)))}")
            if (screen != null) show(screen, widgetId(id))
        }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Uses the same layout as the view-note widget tests; 20 idle rounds give its provider
        // time to render the blank view.
        val note = widgets.createWidget(OpenNoteGlanceReceiver::class.java, R.layout.widget_view_note_message)
        repeat(20) { Screen.idle() }
        println("widget ${OpenNoteGlanceReceiver::class.java.simpleName}, blank: ${texts(widgets.getViewFor(note))}")
        // Stores a Loaded state for Plan.md, then renders it again so the loaded view can be
        // printed.
        runBlocking { WidgetStateStore.writeState(app, note, ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "Plan.md")) }
        runBlocking { ViewNoteUpdater.refreshAll(app) }
        // Gives the service the vault path and file under the keys it reads; no font type is
        // passed.
        val lines = Intent(app, ViewNoteRemoteViewsService::class.java)
            .putExtra("view_note_vault_path", vault.absolutePath).putExtra("view_note_file_or_path", "Plan.md")
        val factory = Robolectric.buildService(ViewNoteRemoteViewsService::class.java, lines).create().get().onGetViewFactory(lines)
        // Applies each row into a throwaway parent and collects its texts, one list per row.
        val rows = (0 until factory.count).map { texts(factory.getViewAt(it).apply(app, FrameLayout(app))) }
        println("widget ${OpenNoteGlanceReceiver::class.java.simpleName}: ${texts(widgets.getViewFor(note))}, list rows from its service $rows")
        // Queues the background refresh before the config screen opens.
        ViewNoteUpdater.enqueueRefresh(app)
        show(ViewNoteConfigActivity::class.java, widgetId(note))

        // Covers all five tiles, including the open-note tile, which has no config here.
        for (tile in listOf(OpenAppQSTileService::class.java, NewNoteQSTileService::class.java, DailyQSTileService::class.java, SearchQSTileService::class.java, OpenNoteQSTileService::class.java)) {
            val service = startTile(tile)
            // Listening first lets the tile set its subtitle before it is printed.
            service.onStartListening()
            service.onClick()
            // Twenty idle rounds let the tile's coroutines finish the click and the subtitle.
            repeat(20) { Screen.idle() }
            // Prints null when the click started no activity.
            println("tile ${tile.simpleName}: subtitle \"${service.qsTile.subtitle}\", opens ${shadowOf(app).nextStartedActivity}")
            // Builds the intent the system sends when a tile's preferences are opened: the
            // preferences action, with the tile's component as EXTRA_COMPONENT_NAME.
            val preferences = Intent(TileService.ACTION_QS_TILE_PREFERENCES).putExtra(Intent.EXTRA_COMPONENT_NAME, ComponentName(app, tile))
            show(QsTileConfigActivity::class.java, preferences, "${QsTileConfigActivity::class.java.simpleName} for ${tile.simpleName}")
        }
    }
}
