/*
 * Lists the file's vault entries on the IO dispatcher, then publishes the result into the shared
 * list state.
 */
package app.notes.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileListLoader(
    private val context: Context,
    private val file: File,
    private val savedState: MutableState<List<FileEntry>>
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            listVaultFiles(context, file)
        }
        // Runs after withContext returns, so back on the caller's dispatcher.
        setListValue(savedState, result)
    }
}
