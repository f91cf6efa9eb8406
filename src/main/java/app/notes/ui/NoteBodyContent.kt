/*
 * Compose content for one FileEntry: when the composer must run, passes the file name without
 * extension and the composer to v0.v5_2.g inside trace events while tracing is active; otherwise
 * it skips to the group end.
 */
package app.notes.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class NoteBodyContent(
    private val entry: FileEntry
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) { content(composer, changed) }

    @OptIn(InternalComposeApi::class)
    fun content(composer: Composer, changed: Int) {
        // Low two bits of changed equal to 2 mean no parameter changed, so drawing may be skipped.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) traceEventStart(-1183872298, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ViewNoteConfigScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ViewNoteConfigActivity.kt:555)")
            // Only this first argument differs from NoteTitleContent; the cast throws
            // ClassCastException for a composer that is not y0.o_2.
            v0.v5_2.g(entry.file.nameWithoutExtension, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer as y0.o_2, 0, 0, 262142)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
