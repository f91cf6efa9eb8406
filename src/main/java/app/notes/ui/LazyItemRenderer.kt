/*
 * Draws one lazy-list row: takes the BookmarkEntry at the row index, flags it selected when its
 * path matches the current selection, and shows it above a divider with a click handler that
 * selects it, clears loading and drops the selected file path.
 */
package app.notes.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import java.io.File

class LazyItemRenderer(
    private val items: List<BookmarkEntry>,
    private val selection: MutableState<SelectedNote?>,
    private val loading: MutableState<Boolean>,
    private val selectedFilePath: MutableState<File?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) { itemContent(p1, p2, p3, p4) }

    fun itemContent(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // When the caller left a parameter's bits at zero, the composer compares it itself: p1
        // gets 4 if changed else 2, and p2 gets 32 or 16.
        if (p4 and 6 == 0) dirty = dirty or if (p3.changed(p1)) 4 else 2
        if (p4 and 48 == 0) dirty = dirty or if (p3.changed(p2)) 32 else 16
        // Skipping needs a masked dirty of 146: p4 = 128 with both parameters unchanged gives
        // 128|2|16 = 146, while p4 = 0 gives 18 and the row runs.
        if (p3.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            val entry = items[p2]
            p3.startReplaceableGroup(488546883)
            val currentSelection = readFileSelection(selection)
            val isSelected = currentSelection?.path == entry.path
            val changed = p3.changed(entry)
            var rememberedValue = p3.rememberedValue()
            // Rebuilds the click handler only for a new entry or on first composition, so
            // recompositions reuse one instance.
            if (changed || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    setFileSelection(selection, SelectedNote(path = entry.path, fontState = entry.title))
                    setLoadingFlag(loading, false)
                    setSelectedFilePath(selectedFilePath, null)
                }
                p3.updateRememberedValue(rememberedValue)
            }
            BookmarkListItemContent(entry, isSelected, rememberedValue as () -> Unit, p3, 0)
            HorizontalDivider()
            p3.endReplaceableGroup()
            if (isTraceInProgress()) traceEventEnd()
        } else p3.skipToGroupEnd()
    }
}
