/*
 * Gathers the fixed vault and file paths with the current pane, edge-animation flag and font
 * values from Compose state into a ViewNoteLoaded, hands it to the suspend save callback, then
 * signals completion.
 */
package app.notes.ui

import androidx.compose.runtime.MutableState
import rb.ViewNoteWidgetState.ViewNoteLoaded

internal class ConfigSaveRunner(
    private val vaultPath: String,
    private val fileOrPath: String,
    private val pendingRequest: suspend (ViewNoteLoaded) -> Unit,
    private val onDone: () -> Unit,
    private val tabState: MutableState<PaneType>,
    private val booleanFlag: MutableState<Boolean>,
    private val fontState: MutableState<FontType>
) {
    suspend operator fun invoke() {
        val config = ViewNoteLoaded(
            vaultPath = vaultPath,
            fileOrDirPath = fileOrPath,
            paneType = readTabState(tabState),
            useAnimatedEdges = readBooleanFlag(booleanFlag),
            readPaneViewFontType = readFontTypeState(fontState)
        )
        pendingRequest(config)
        // Not reached if pendingRequest throws, so onDone runs only after a request that returned
        // normally.
        onDone()
    }
}
