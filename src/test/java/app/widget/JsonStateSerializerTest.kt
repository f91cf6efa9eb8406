/*
 * Writes widget states through JsonStateSerializer implementations into memory and reads them
 * back. It also checks that empty, unknown-type or non-JSON input reads as the blank state of the
 * serializer's kind instead of failing.
 */
package app.widget

import actionwidget.ActionWidgetState
import app.actionwidget.ActionWidgetStateSerializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import viewnote.ViewNoteWidgetState
import viewnote.ViewNoteWidgetStateSerializer
import widgetconfig.NewNoteType
import widgetconfig.TabType

class JsonStateSerializerTest {
    /**
     * Reads back exactly the bytes just written, so any field that is dropped or renamed shows up
     * as an inequality.
     */
    private fun <T> roundTrip(serializer: JsonStateSerializer<T>, value: T): T = runBlocking {
        val out = ByteArrayOutputStream()
        serializer.writeTo(value, out)
        serializer.readFrom(ByteArrayInputStream(out.toByteArray()))
    }

    /**
     * Feeds a given string to the serializer as if it were a stored file.
     */
    private fun <T> read(serializer: JsonStateSerializer<T>, text: String) = runBlocking {
        serializer.readFrom(ByteArrayInputStream(text.toByteArray()))
    }

    @Test
    fun statesSurviveARoundTrip() {
        // Missing wraps a Loaded, so a nested state must survive as well.
        val action = ActionWidgetState.Missing(ActionWidgetState.Loaded("Work", TabType.NEW_TAB, "q", NewNoteType.UNIQUE_NOTE))
        assertEquals(action, roundTrip(ActionWidgetStateSerializer(), action))
        // Every field differs from its default, so each field must be written for the states to
        // compare equal.
        val note = ViewNoteWidgetState.ViewNoteLoaded("/v/Work", "a.md", TabType.NEW_TAB, false, ViewNoteWidgetState.ViewNoteFontType.SERIF)
        assertEquals(note, roundTrip(ViewNoteWidgetStateSerializer(), note))
        val missing = ViewNoteWidgetState.ViewNoteMissing(vaultName = "Work", reason = ViewNoteWidgetState.MissingReason.FILE_NOT_FOUND)
        assertEquals(missing, roundTrip(ViewNoteWidgetStateSerializer(), missing))
    }

    @Test
    fun emptyOrUnreadableFilesReadAsBlank() {
        // Empty input, a type name the serializer does not know, and non-JSON text all read as
        // blank.
        assertEquals(ActionWidgetState.Blank(), read(ActionWidgetStateSerializer(), ""))
        assertEquals(ActionWidgetState.Blank(), read(ActionWidgetStateSerializer(), "{\"type\":\"nothing\"}"))
        assertEquals(ViewNoteWidgetState.ViewNoteBlank(), read(ViewNoteWidgetStateSerializer(), "not json"))
        // The stored type names are fixed.
        assertEquals(
            ViewNoteWidgetState.ViewNotePendingMigration(vaultName = "Work"),
            read(ViewNoteWidgetStateSerializer(), "{\"type\":\"md.obsidian.entrypoints.appwidget.view_note.domain.ViewNoteWidgetState.PendingMigration\",\"vaultName\":\"Work\"}"),
        )
    }
}
