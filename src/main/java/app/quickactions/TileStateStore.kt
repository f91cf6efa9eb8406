/*
 * Keeps quick settings tile state in one DataStore file per tile key, and caches one DataStore per
 * file path so every call for a key shares a single instance. Plain methods handle
 * ActionWidgetState, and the V2 methods handle ViewNoteWidgetState. The restore methods move a
 * tile's QuickActions configuration into the store, then delete that configuration.
 */
package app.quickactions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import actionwidget.ActionWidgetState
import app.actionwidget.ActionWidgetStateSerializer
import viewnote.ViewNoteWidgetState
import viewnote.ViewNoteWidgetStateSerializer
import kotlinx.coroutines.flow.first

/** 存储快捷设置磁贴的数据。 */
object TileStateStore {
    /**
     * Holds stores of either state type, keyed by file path, so a tileKey should always be used
     * with the same serializer.
     */
    private val cache = LinkedHashMap<String, Any>()

    /**
     * Stops concurrent callers from creating two DataStores for one file, which DataStore does not
     * allow.
     */
    @Synchronized
    private fun <T:Any> dataStore(context: Context, serializer: Serializer<T>, tileKey: String): DataStore<T> {
        val file = context.dataStoreFile("qs_tile_state_" + tileKey)

        val key = file.path
        val store = cache[key]
        if (store === null) {
            return DataStoreFactory.create (
                serializer = serializer,
                produceFile = { file }
            ).also { cache[key] = it }
        } else {
            // A cached store keeps the serializer it was created with, and the serializer passed
            // here is ignored.
            @Suppress("UNCHECKED_CAST")
            return store as DataStore<T>
        }
    }

    suspend fun clearState(context: Context, tileKey: String) {
        val appContext = context.applicationContext
        // Writing Blank makes the next restoreState attempt the migration again.
        dataStore(appContext, ActionWidgetStateSerializer(), tileKey).updateData { ActionWidgetState.Blank() }
    }

    suspend fun clearStateV2(context: Context, tileKey: String) {
        val appContext = context.applicationContext
        dataStore(appContext,  ViewNoteWidgetStateSerializer(), tileKey).updateData { ViewNoteWidgetState.ViewNoteBlank() }
    }

    /** 返回已保存的状态。如果为空，那么，先读取快捷操作的配置，写入存储后再删除该配置。*/
    suspend fun restoreState(context: Context, tileKey: String): ActionWidgetState {
        val appContext = context.applicationContext
        val dataStore = dataStore(appContext, ActionWidgetStateSerializer(), tileKey)
        val value = dataStore.data.first()
        // Only Blank triggers the migration; any other value is returned unchanged.
        if (value !is ActionWidgetState.Blank) return value
        // With no configuration, Blank is returned and nothing is written.
        val state = QuickActions.getVaultQuickAction(appContext, tileKey) ?: return value
        dataStore.updateData { state }
        // Runs only after the write finishes, so a failed write leaves the configuration for a
        // later retry.
        QuickActions.removeQuickActionConfigs(appContext, tileKey)
        return state
    }

    suspend fun restoreStateV2(context: Context, tileKey: String): ViewNoteWidgetState {
        val appContext = context.applicationContext
        val dataStore = dataStore(appContext, ViewNoteWidgetStateSerializer(), tileKey)
        val value = dataStore.data.first()
        // Unlike restoreState, any value other than ViewNoteLoaded triggers the migration.
        if (value is ViewNoteWidgetState.ViewNoteLoaded) return value
        val state = QuickActions.getFileQuickAction(appContext, tileKey) ?: return value
        dataStore.updateData { state }
        QuickActions.removeQuickActionConfigs(appContext, tileKey)
        return state
    }

    suspend fun saveState(context: Context, tileKey: String, state: ActionWidgetState.Loaded) {
        val appContext = context.applicationContext
        dataStore(appContext, ActionWidgetStateSerializer(), tileKey).updateData { state }
    }

    suspend fun saveStateV2(context: Context, tileKey: String, state: ViewNoteWidgetState.ViewNoteLoaded) {
        val appContext = context.applicationContext
        dataStore(appContext, ViewNoteWidgetStateSerializer(), tileKey).updateData { state }
    }
}
