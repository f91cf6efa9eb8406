/*
 * Reads quick action configs, stored as a set of JSON strings in a Preferences DataStore, and
 * finds the one whose surfaceKey.serviceClassName matches a given service. Its quickAction object
 * becomes either a vault action state or a note view state, and matching configs can also be
 * removed. Every public call runs on the IO dispatcher and goes through getOrCreateCache, so until
 * the store's file exists, reads return null and removal does nothing.
 */
package app.quickactions

import actionwidget.ActionWidgetState
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import viewnote.ViewNoteWidgetState
import org.json.JSONObject
import vaultstorage.CacheLocator

object QuickActions {
  // Data store for the quick action configs, created on first use once its file exists.
  private var cache: DataStore<Preferences>? = null

  private val configsKey = stringSetPreferencesKey("quick_action_configs")

  /**
   * A missing or empty query becomes null, while a missing vaultName falls back to an empty
   * string.
   */
  suspend fun getVaultQuickAction(context: Context, serviceClassName: String): ActionWidgetState.Loaded? = withContext(Dispatchers.IO) {
    val quickAction = findQuickAction(context, serviceClassName) ?: return@withContext null

    ActionWidgetState.Loaded(
      vaultName = quickAction.optString("vaultName", ""),
      query = quickAction.optString("query").takeIf { it.isNotEmpty() },
    )
  }

  suspend fun removeQuickActionConfigs(context: Context, serviceClassName: String): Unit = withContext(Dispatchers.IO) {
    // Any exception thrown by the update is caught and dropped.
    getOrCreateCache(context)?.runCatching {
      updateData { prefs ->
        val configs = prefs[configsKey] ?: return@updateData prefs
        // Configs that fail to parse never match, so they are kept; removing service X from
        // {config for X, config for Y} leaves {config for Y}.
        val remaining = configs.filterNotTo(mutableSetOf()) { config ->
          config.matchesServiceClass(serviceClassName)
        }
        prefs.toMutablePreferences().apply { this[configsKey] = remaining }
      }
    }
  }

  suspend fun getFileQuickAction(context: Context, serviceClassName: String): ViewNoteWidgetState.ViewNoteLoaded? = withContext(Dispatchers.IO) {
    val quickAction = findQuickAction(context, serviceClassName) ?: return@withContext null

    // Each step returns null on a blank field or an unknown vault folder.
    val vaultName = quickAction.optString("vaultName").takeIf { it.isNotBlank() } ?: return@withContext null
    val fileOrPath = quickAction.optString("fileOrPath").takeIf { it.isNotBlank() } ?: return@withContext null
    val vaultPath = CacheLocator.findVaultFolder(context, vaultName)?.absolutePath ?: return@withContext null

    ViewNoteWidgetState.ViewNoteLoaded(
      vaultPath = vaultPath,
      fileOrPath = fileOrPath,
    )
  }

  // A config that is not valid JSON never matches.
  private fun String.matchesServiceClass(serviceClassName: String): Boolean {
    return runCatching { JSONObject(this) }.getOrNull()
      ?.optJSONObject("surfaceKey")
      ?.optString("serviceClassName") == serviceClassName
  }

  private suspend fun findQuickAction(context: Context, serviceClassName: String): JSONObject? {
    // Reads one snapshot; a read failure yields null, and only the first match in the set's
    // iteration order is used.
    return getOrCreateCache(context)?.runCatching {
      data.first()[configsKey]
    }?.getOrNull()?.firstOrNull { config ->
      config.matchesServiceClass(serviceClassName)
    }?.let { JSONObject(it) }?.optJSONObject("quickAction")
  }

  /**
   * Synchronized so concurrent callers cannot create two DataStore instances for the same file.
   */
  @Synchronized private fun getOrCreateCache(context: Context): DataStore<Preferences>? {
    val cacheFile = context.preferencesDataStoreFile("quick_actions")

    if (!cacheFile.exists()) {
      return null
    }

    return cache ?: PreferenceDataStoreFactory.create(produceFile = { cacheFile }).also { cache = it }
  }
}
