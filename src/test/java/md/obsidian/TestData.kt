package md.obsidian

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.app.PendingIntent
import android.os.Looper
import android.service.quicksettings.TileService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.state.GlanceState
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.quickactions.QuickActions
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Writes the vault folders and the app's record of them, as the main app leaves them. */
fun writeVaults(context: Context, detected: List<String>, saved: List<String> = emptyList()): Map<String, File> {
    val base = File(context.cacheDir, "storage").apply { mkdirs() }
    val folders = (detected + saved).associateWith { File(base, it).apply { mkdirs() } }
    val root = File(context.filesDir, "vaults").apply { mkdirs() }
    fun paths(names: List<String>) = JSONArray(names.map { folders.getValue(it).path })
    File(root, "vaults.json").writeText(JSONObject().put("detected", paths(detected)).put("saved", paths(saved)).toString())
    return folders
}

/** Stores quick-action configs in the app's `quick_actions` preferences, as the main app does. */
fun writeQuickActions(context: Context, vararg configs: Pair<String, JSONObject>) = runBlocking {
    val job = Job()
    val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
        context.preferencesDataStoreFile("quick_actions")
    }
    store.updateData { prefs ->
        prefs.toMutablePreferences().apply {
            this[stringSetPreferencesKey("quick_action_configs")] = configs.map { (service, quickAction) ->
                JSONObject().put("surfaceKey", JSONObject().put("serviceClassName", service))
                    .put("quickAction", quickAction).toString()
            }.toSet()
        }
    }
    job.cancel()
    job.join()
    // The app keeps one store for the process; each test has its own files.
    QuickActions::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(QuickActions, null)
}

/** WorkManager for Glance's widget work; Glance keeps its state stores by widget id, and each test has new files. */
fun startGlance(context: Context) {
    (GlanceState::class.java.getDeclaredField("dataStores").apply { isAccessible = true }.get(GlanceState) as MutableMap<*, *>).clear()
    WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
}

/** Holds a widget id for Glance: Robolectric's own update of a Glance receiver has no broadcast to hand on. */
class WidgetHost : AppWidgetProvider()

/** Places a widget of [receiver]'s kind, large enough for its expanded layout. */
fun placeGlanceWidget(context: Context, receiver: Class<*>): Int {
    val widgets = shadowOf(AppWidgetManager.getInstance(context))
    val id = widgets.createWidget(WidgetHost::class.java, R.layout.widget_view_note_message)
    val info = AppWidgetProviderInfo().apply {
        provider = ComponentName(context, receiver)
        minWidth = 300
        minHeight = 300
    }
    @Suppress("DEPRECATION")
    widgets.putWidgetInfo(id, info)
    return id
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits for a widget, which its provider or Glance renders in the background, to satisfy [ready]. */
fun awaitWidget(context: Context, id: Int, ready: (View) -> Boolean): View {
    val widgets = shadowOf(AppWidgetManager.getInstance(context))
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        val view = widgets.getViewFor(id)
        if (view != null && ready(view)) return view
    }
    throw AssertionError("widget $id was not rendered as expected: ${widgets.getViewFor(id)?.let(::texts)}")
}

fun awaitWidgetText(context: Context, id: Int, text: String): View = awaitWidget(context, id) { text in texts(it) }

/**
 * Starts a tile service. Robolectric has no system UI behind the tile, so a stand-in for it
 * sends the PendingIntent that startActivityAndCollapse hands over from API 34 on.
 */
fun <T : TileService> startTile(type: Class<T>): T {
    val tile = Robolectric.buildService(type).create().get()
    val systemUi = Class.forName("android.service.quicksettings.IQSService")
    val standIn = Proxy.newProxyInstance(systemUi.classLoader, arrayOf(systemUi)) { _, method, args ->
        if (method.name == "startActivity") (args[1] as PendingIntent).send()
        null
    }
    TileService::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(tile, standIn)
    return tile
}
