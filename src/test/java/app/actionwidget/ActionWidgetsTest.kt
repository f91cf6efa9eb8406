package app.actionwidget

import actionwidget.ActionWidgetState
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.dataStoreFile
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.GlanceState
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.entrypoints.appwidget.daily.receiver.DailyGlanceReceiver
import md.obsidian.entrypoints.appwidget.new_note.receiver.NewNoteGlanceReceiver
import md.obsidian.entrypoints.appwidget.open_app.receiver.OpenAppGlanceReceiver
import md.obsidian.entrypoints.appwidget.search.receiver.SearchGlanceReceiver
import md.obsidian.entrypoints.ui.activity.action_widget.SearchConfigActivity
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

/** Holds a widget id for Glance: Robolectric's own update of a Glance receiver has no broadcast to hand on. */
class WidgetHost : AppWidgetProvider()

@RunWith(RobolectricTestRunner::class)
class ActionWidgetsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = AppWidgetManager.getInstance(context)

    @Before
    fun glance() {
        // Glance keeps its state stores by widget id for the process; each test has new files.
        (GlanceState::class.java.getDeclaredField("dataStores").apply { isAccessible = true }.get(GlanceState) as MutableMap<*, *>).clear()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Places a widget of [receiver]'s kind, large enough for its expanded layout. */
    private fun place(receiver: Class<out GlanceAppWidgetReceiver>): Int {
        val id = shadowOf(manager).createWidget(WidgetHost::class.java, R.layout.widget_view_note_message)
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(context, receiver)
            minWidth = 300
            minHeight = 300
        }
        @Suppress("DEPRECATION")
        shadowOf(manager).putWidgetInfo(id, info)
        return id
    }

    private fun widget(receiver: Class<out GlanceAppWidgetReceiver>): GlanceAppWidget =
        receiver.getDeclaredConstructor().newInstance().glanceAppWidget

    /** Runs Glance's update and waits for the widget to show [text]. */
    private fun update(receiver: Class<out GlanceAppWidgetReceiver>, id: Int, text: String): View {
        runBlocking { widget(receiver).update(context, GlanceAppWidgetManager(context).getGlanceIdBy(id)) }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val view = shadowOf(manager).getViewFor(id)
            if (view != null && text in texts(view)) return view
        }
        throw AssertionError("widget $id did not show $text: ${shadowOf(manager).getViewFor(id)?.let(::texts)}")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View): Intent {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(view)!!.performClick()
        return shadowOf(context).nextStartedActivity
    }

    private fun store(id: Int, state: ActionWidgetState) = runBlocking {
        updateAppWidgetState(context, WidgetStateFileStore(), GlanceAppWidgetManager(context).getGlanceIdBy(id)) { state }
    }

    private fun stored(id: Int) = runBlocking {
        getAppWidgetState(context, WidgetStateFileStore(), GlanceAppWidgetManager(context).getGlanceIdBy(id))
    }

    @Test
    fun eachKindShowsItsTitleAndStartsItsAction() {
        writeVaults(context, listOf("Work"))
        val state = ActionWidgetState.Loaded("Work", TabType.NEW_TAB, "todo", NewNoteType.NEW_NOTE)
        for ((receiver, kind) in listOf(
            SearchGlanceReceiver::class.java to ActionKind.SEARCH,
            NewNoteGlanceReceiver::class.java to ActionKind.NEW_NOTE,
            DailyGlanceReceiver::class.java to ActionKind.DAILY_NOTE,
        )) {
            val id = place(receiver)
            store(id, state)
            val view = update(receiver, id, context.getString(kind.titleRes))
            assertTrue("Work" in texts(view))
            assertEquals(ActionTypeUtils.buildIntent(kind, context, state).data, click(view).data)
        }
        val unique = place(NewNoteGlanceReceiver::class.java)
        store(unique, state.copy(newNoteType = NewNoteType.UNIQUE_NOTE))
        val view = update(NewNoteGlanceReceiver::class.java, unique, context.getString(R.string.unique_note_title))
        assertEquals("obsidian://unique?vault=Work&paneType=tab", click(view).dataString)

        val openApp = place(OpenAppGlanceReceiver::class.java)
        assertEquals("obsidian:", click(update(OpenAppGlanceReceiver::class.java, openApp, context.getString(R.string.open_app_title))).dataString)
    }

    @Test
    fun goneVaultAsksForAnotherUntilItIsBack() {
        val id = place(SearchGlanceReceiver::class.java)
        val state = ActionWidgetState.Loaded("Work", query = "todo")
        store(id, state)
        val missing = update(SearchGlanceReceiver::class.java, id, context.getString(R.string.missing_vault_message, "Work"))
        val configure = click(missing)
        assertEquals(SearchConfigActivity::class.java.name, configure.component!!.className)
        assertEquals(id, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals(ActionWidgetState.Missing(state), stored(id))

        // The vault is back: the widget's next session restores the state.
        writeVaults(context, listOf("Work"))
        WorkManager.getInstance(context).cancelAllWork().result.get()
        update(SearchGlanceReceiver::class.java, id, context.getString(R.string.search_title))
        assertEquals(state, stored(id))
    }

    @Test
    fun blankWidgetImportsItsLegacyConfig() {
        writeVaults(context, listOf("Work"))
        val id = place(DailyGlanceReceiver::class.java)
        context.dataStoreFile("appWidget-$id").apply { parentFile!!.mkdirs() }
            .writeText("""{"actionId":"daily_note","vaultName":"Work"}""")
        val view = update(DailyGlanceReceiver::class.java, id, "Work")
        assertEquals("obsidian://daily?vault=Work", click(view).dataString)
        assertEquals(ActionWidgetState.Loaded("Work"), stored(id))
    }
}
