package viewnoteconfig

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.notes.ui.ViewNoteConfigScreen
import viewnote.ViewNoteWidgetState
import y0.o_2

/**
 * The view-note config screen as its compiled form is called, with the caller's composer; bits 3
 * and 4 of [default] leave showDisplayOptions and titleRes at their defaults.
 */
fun ViewNoteConfigScreen(
    loadState: suspend () -> ViewNoteWidgetState,
    saveState: suspend (ViewNoteWidgetState.ViewNoteLoaded) -> Unit,
    onDone: () -> Unit,
    showDisplayOptions: Boolean,
    titleRes: Int,
    composer: o_2,
    changed: Int,
    default: Int,
) {
    val screen: @Composable () -> Unit = {
        when (default and 24) {
            24 -> ViewNoteConfigScreen(loadState, saveState, onDone)
            16 -> ViewNoteConfigScreen(loadState, saveState, onDone, showDisplayOptions = showDisplayOptions)
            8 -> ViewNoteConfigScreen(loadState, saveState, onDone, titleRes = titleRes)
            else -> ViewNoteConfigScreen(loadState, saveState, onDone, showDisplayOptions, titleRes)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (screen as (Composer, Int) -> Unit)(composer as Composer, changed)
}
