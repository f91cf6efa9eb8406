/*
 * Keeps each widget's state in its own DataStore file, named from its appWidgetId. Every public
 * call goes through a synchronized lookup that creates the DataStore for a file once and reuses it
 * afterwards; reads take the current stored value and writes replace it whole.
 */
package app.widget.viewnote

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import viewnote.ViewNoteWidgetState
import viewnote.ViewNoteWidgetStateSerializer
import kotlinx.coroutines.flow.first

/**
 * Thin DataStore wrapper for [ViewNoteWidgetState].
 *
 * Stores per-widget (per appWidgetId) state in its own file.
 * Internally manages a cache of DataStore instances keyed by file path.
 *
 * API:
 * - [readState] / [writeState] / [resetState] for per-widget access.
 */
object WidgetStateStore {
    /**
     * Keyed by file path; DataStore forbids two active instances on one file, so each path must
     * map to a single instance.
     */
    private val stores = LinkedHashMap<String, DataStore<ViewNoteWidgetState>>()

    @Synchronized
    private fun dataStoreFor(
        context: Context,
        appWidgetId: Int,
    ): DataStore<ViewNoteWidgetState> {
        // For id 7 this gives view_note_widget_state_appWidget-7 under the app's datastore
        // directory.
        val fileName = "view_note_widget_state_appWidget-$appWidgetId"
        val file = context.dataStoreFile(fileName)
        val key = file.path
        return stores.getOrPut(key) {
            DataStoreFactory.create(
                serializer = ViewNoteWidgetStateSerializer(),
                produceFile = { file },
            )
        }
    }

    suspend fun resetState(
        context: Context,
        appWidgetId: Int,
    ) {
        dataStoreFor(context.applicationContext, appWidgetId).updateData { ViewNoteWidgetState.ViewNoteBlank() }
    }

    suspend fun readState(
        context: Context,
        appWidgetId: Int,
    ): ViewNoteWidgetState {
        // first() returns the current persisted value once, without keeping a collector.
        return dataStoreFor(context.applicationContext, appWidgetId).data.first()
    }

    suspend fun writeState(
        context: Context,
        appWidgetId: Int,
        state: ViewNoteWidgetState,
    ) {
        dataStoreFor(context.applicationContext, appWidgetId).updateData { state }
    }
}
