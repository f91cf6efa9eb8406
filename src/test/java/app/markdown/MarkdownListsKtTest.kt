/*
 * Checks the single-line markdown parser. parseStyledText drops inline markers and returns plain
 * text plus style runs that cover every character with no gaps, where each style is a bit set.
 * parseTaskListItem returns a checked flag and the item text, or null for lines that are not task
 * items.
 */
package app.markdown

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownListsKtTest {

    /**
     * Flattens each run to (start, end, style) so a whole run list compares in one assertEquals; a
     * run that is not a StyleRun makes the cast throw.
     */
    private fun runs(text: StyledText) = text.runs.map { (it as StyleRun).let { r -> Triple(r.start, r.end, r.style) } }

    @Test
    fun inlineStylesBecomeRuns() {
        // In "a b c d e f" each letter sits at an even offset. So bold "b" is 2..3 with bit 1,
        // italic "c" 4..5 with 2, struck "d" 6..7 with 4, code "e" 8..9 with 8 and link text "f"
        // 10..11 with 0x10. The link target "g" leaves no text.
        val parsed = MarkdownListsKt.parseStyledText("a **b** *c* ~~d~~ `e` [f](g)")
        assertEquals("a b c d e f", parsed.text)
        assertEquals(
            listOf(
                Triple(0, 2, 0), Triple(2, 3, 1), Triple(3, 4, 0), Triple(4, 5, 2), Triple(5, 6, 0),
                Triple(6, 7, 4), Triple(7, 8, 0), Triple(8, 9, 8), Triple(9, 10, 0), Triple(10, 11, 0x10),
            ),
            runs(parsed),
        )
        // Nested styles OR their bits.
        assertEquals(listOf(Triple(0, 1, 3)), runs(MarkdownListsKt.parseStyledText("***x***")))
    }

    @Test
    fun blockMarkersAreRewritten() {
        // Heading hashes are dropped, "- " becomes a bullet, and ordered and quote markers stay;
        // leading spaces are kept as a plain run before the styled one.
        assertEquals("Title", MarkdownListsKt.parseStyledText("## Title").text)
        assertEquals("\u2022 item", MarkdownListsKt.parseStyledText("- item").text)
        assertEquals("3. item", MarkdownListsKt.parseStyledText("3. item").text)
        assertEquals("> quoted", MarkdownListsKt.parseStyledText("> quoted").text)
        val indented = MarkdownListsKt.parseStyledText("  **b**")
        assertEquals("  b", indented.text)
        assertEquals(listOf(Triple(0, 2, 0), Triple(2, 3, 1)), runs(indented))
    }

    @Test
    fun thematicBreakStaysVerbatim() {
        // The line is neither a bullet nor italic text, so it stays one unstyled run over all 7
        // characters.
        val parsed = MarkdownListsKt.parseStyledText("  * * *")
        assertEquals("  * * *", parsed.text)
        assertEquals(listOf(Triple(0, 7, 0)), runs(parsed))
    }

    @Test
    fun taskListItems() {
        // An empty box gives false and "X" or "x" gives true; the indent stays in the text while
        // the bullet and box go, and a "+" bullet is not taken as a task item.
        assertEquals(false to "buy", MarkdownListsKt.parseTaskListItem("- [ ] buy").toKotlinPair())
        assertEquals(true to "  done", MarkdownListsKt.parseTaskListItem("  * [X] done").toKotlinPair())
        assertEquals(true to "x", MarkdownListsKt.parseTaskListItem("- [x] x").toKotlinPair())
        assertNull(MarkdownListsKt.parseTaskListItem("- plain"))
        assertNull(MarkdownListsKt.parseTaskListItem("+ [ ] other bullet"))
    }

    /**
     * Casts the untyped parse result so it compares equal to a Kotlin pair built with "to".
     */
    private fun Any?.toKotlinPair() = this as Pair<*, *>
}
