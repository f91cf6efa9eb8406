package legacystate

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.widget.JsonStateSerializer
import kotlinx.serialization.Serializable
import widgetconfig.NewNoteType

/**
 * The config that earlier versions saved for each widget, as JSON in the file `appWidget-<id>`:
 * `{"actionId": "search", "vaultName": ..., "noteType": "NEW_NOTE", "fileOrPath": ...}`.
 */
sealed interface LegacyWidgetState {
    @Serializable
    data class Config(
        val actionId: String? = null,
        val vaultName: String? = null,
        val noteType: NewNoteType = NewNoteType.NEW_NOTE,
        val fileOrPath: String? = null,
    ) : LegacyWidgetState
}

/** Reads the legacy config files; one DataStore per file, as DataStore requires. */
class SavedStateFile {
    fun getFile(context: Context, fileName: String) = context.dataStoreFile(fileName)

    fun read(context: Context, fileName: String): DataStore<LegacyWidgetState.Config> {
        val file = getFile(context, fileName)
        return synchronized(stores) {
            stores.getOrPut(file.path) {
                DataStoreFactory.create(
                    serializer = JsonStateSerializer(LegacyWidgetState.Config.serializer(), LegacyWidgetState.Config()),
                    produceFile = { file },
                )
            }
        }
    }

    private companion object {
        val stores = HashMap<String, DataStore<LegacyWidgetState.Config>>()
    }
}
