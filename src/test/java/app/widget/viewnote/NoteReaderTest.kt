/*
 * Checks note previews and note lookup on files in a temporary vault. readPreview skips front
 * matter, flags fenced-code lines, caps the preview at 500 lines and marks it truncated beyond
 * that. resolveNoteFile finds notes with or without the .md extension and rejects folders, missing
 * files and a null vault.
 */
package app.widget.viewnote

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteReaderTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own directory.
     */
    private val vault: File = Files.createTempDirectory("vault").toFile()

    private fun note(name: String, text: String) = File(vault, name).apply { writeText(text) }

    private fun lines(file: File) = NoteReader.readPreview(file).lines.map { it.text to it.isFlagged }

    @Test
    fun frontMatterIsSkippedAndFencesFlagged() {
        // The front-matter block is dropped. Fence lines are flagged together with their
        // delimiters, and the "~~~" fence is closed by the longer "~~~~". "last" is outside every
        // fence, so it is unflagged.
        val file = note("a.md", "---\ntitle: x\n---\nfirst\n```kotlin\nval a = 1\n```\n~~~\nb\n~~~~\nlast")
        assertEquals(
            listOf(
                "first" to false, "```kotlin" to true, "val a = 1" to true, "```" to true,
                "~~~" to true, "b" to true, "~~~~" to true, "last" to false,
            ),
            lines(file),
        )
    }

    @Test
    fun frontMatterNeedsBothDelimiters() {
        // An unclosed opener is plain text. The block can also end with "...", and CRLF endings
        // are handled. Front matter alone leaves no lines, and "---" after the first line is
        // ordinary text.
        assertEquals(listOf("---" to false, "not closed" to false), lines(note("b.md", "---\nnot closed")))
        assertEquals(listOf("text" to false), lines(note("c.md", "---\r\nk: v\r\n...\r\ntext")))
        assertEquals(0, NoteReader.readPreview(note("d.md", "---\nk: v\n---")).lines.size)
        assertEquals(listOf("x" to false, "---" to false), lines(note("e.md", "x\n---")))
    }

    @Test
    fun previewStopsAtFiveHundredLines() {
        // Exactly 500 lines are not truncated; 501 keep the first 500, ending at "500", and set
        // the flag.
        val exact = NoteReader.readPreview(note("f.md", (1..500).joinToString("\n")))
        assertEquals(500, exact.lines.size)
        assertFalse(exact.isTruncated)
        val longer = NoteReader.readPreview(note("g.md", (1..501).joinToString("\n")))
        assertEquals(500, longer.lines.size)
        assertEquals("500", longer.lines.last().text)
        assertTrue(longer.isTruncated)
    }

    @Test
    fun noteFilesAreResolvedWithOrWithoutExtension() {
        val file = note("Note.md", "x")
        File(vault, "Folder").mkdir()
        // "Note" resolves by adding .md; a folder, a missing name or a null vault path gives null.
        assertEquals(file, NoteFiles.resolveNoteFile(vault.path, "Note"))
        assertEquals(file, NoteFiles.resolveNoteFile(vault.path, "Note.md"))
        assertNull(NoteFiles.resolveNoteFile(vault.path, "Folder"))
        assertNull(NoteFiles.resolveNoteFile(vault.path, "Missing"))
        assertNull(NoteFiles.resolveNoteFile(null, "Note"))
    }
}
