/*
 * Builds a DirectoryResult for the file on the IO dispatcher, then writes it into the shared state
 * back on the caller's dispatcher.
 */
package app.notes.ui

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileStateLoader(
    private val file: File,
    private val state: MutableState<DirectoryResult>
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            buildDirectoryResult(file)
        }
        setDirectoryResultState(state, result)
    }
}
