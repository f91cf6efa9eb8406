package md.obsidian

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.quickactions.QuickActions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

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
