package app.notes.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Draws one FileEntry's text, with the same skip rule as NoteTitleContent.
 */
internal class NoteBodyContent(
    private val entry: FileEntry
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { content(p1, p2) }

    fun content(p1: Composer, p2: Int) {
        // Low two bits of p2 equal to 2 mean no parameter changed, so drawing may be skipped.
        if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
            if (isTraceInProgress()) traceEventStart(-1183872298, p2, -1, "md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ViewNoteConfigActivity.kt:555)")
            Text(text = r7.i_2.h(entry.file))
            if (isTraceInProgress()) traceEventEnd()
        } else p1.skipToGroupEnd()
    }
}
