/*
 * Click handler that resets the selection to the captured path with no font state, clears the
 * loading flag and drops the selected file path.
 */
package app.notes.ui

import androidx.compose.runtime.MutableState
import java.io.File

internal class InputClearAction(
    private val path: String?,
    private val selection: MutableState<SelectedNote?>,
    private val loading: MutableState<Boolean>,
    private val selectedFilePath: MutableState<File?>
) : () -> Unit {
    override fun invoke() {
        clearInput()
    }

    fun clearInput() {
        // The non-null assertion throws NullPointerException when path is null.
        setFileSelection(selection, SelectedNote(path = path!!, fontState = null))
        setLoadingFlag(loading, false)
        setSelectedFilePath(selectedFilePath, null)
    }
}
