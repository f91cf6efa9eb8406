package wb

import actionwidget.ActionWidgetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.actionwidget.ActionKind
import y0.o_2

/** The action config screen as its compiled form is called, with the caller's composer. */
fun ActionConfigScreen(
    kind: ActionKind,
    loadState: suspend () -> ActionWidgetState,
    saveState: suspend (ActionWidgetState.Loaded) -> Unit,
    onDone: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    val screen: @Composable () -> Unit = { ActionConfigScreen(kind, loadState, saveState, onDone) }
    @Suppress("UNCHECKED_CAST")
    (screen as (Composer, Int) -> Unit)(composer as Composer, changed)
}
