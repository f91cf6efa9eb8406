/*
 * Checks the view-note widget configuration screen from start to finish: it picks a vault, picks a
 * note from bookmarks or by browsing, sets the tab, toggle and font options, and saves. The vault
 * is built on disk with writeVaults and sample files, and its bookmarks come from a separate
 * bookmarks.json under the app's files. The saved ViewNoteLoaded is read from WidgetStateStore by
 * the plain widget id, and the activity result must carry that same id.
 */
package md.obsidian.entrypoints.ui.activity.view_note

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.widget.viewnote.WidgetStateStore
import java.io.File
import kotlinx.coroutines.runBlocking
import md.obsidian.R
import md.obsidian.Screen
import md.obsidian.writeVaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewnote.ViewNoteWidgetState
import widgetconfig.TabType

@RunWith(RobolectricTestRunner::class)
class ViewNoteConfigActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Keeps the on-screen texts that are among names, in screen order, so comparing the result
     * with a list checks both which entries show and their order.
     */
    private fun listed(vararg names: String) = Screen.texts().filter { it in names }

    @Test
    fun chosenNoteAndOptionsAreSaved() {
        val vault = writeVaults(context, listOf("Work")).getValue("Work")
        // Mixes folders, notes with either case of extension, a non-note and a hidden folder, so
        // that the browse listing has to filter and sort.
        for (path in listOf("Daily/Plan.md", "Ideas.md", "b.md", "a.MD", "c.txt", "Zed/Inner.md", ".hidden/x.md")) {
            File(vault, path).apply { parentFile!!.mkdirs() }.writeText(path)
        }
        // Bookmarks are read from the app's own vaults/<name> folder, apart from the vault folder
        // in cache storage.
        File(context.filesDir, "vaults/Work").mkdirs()
        // There are three bookmarks: a file with a title, a group holding Ideas.md, and a png;
        // only the first two should be listed.
        File(context.filesDir, "vaults/Work/bookmarks.json").writeText(
            """{"items":[{"type":"file","path":"Daily/Plan.md","title":"My plan"},{"type":"group","items":[{"type":"file","path":"Ideas.md"}]},{"type":"file","path":"pic.png"}]}""",
        )
        // No widget is placed; 7 is just the id handed in and expected back.
        val id = 7
        val activity = Screen.open(ViewNoteConfigActivity::class.java, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))

        Screen.click(context.getString(R.string.no_vault_selected))
        Screen.click("Work")
        Screen.click(context.getString(R.string.no_note_selected))
        // Bookmarks, groups included; only notes.
        Screen.await("My plan")
        // Ideas is shown without its .md, and the bookmark that has a title shows the title in
        // place of its path.
        assertEquals(listOf("My plan", "Ideas"), listed("My plan", "Ideas", "pic"))

        // Browsing: folders first, then notes in any case, no hidden entries.
        Screen.click(context.getString(R.string.browse_vault))
        Screen.await("Zed")
        // Folders come first, then notes sorted ignoring case: plain character order would put
        // Ideas.md before a.MD, because uppercase letters sort first. c.txt and .hidden are
        // absent.
        assertEquals(listOf("Daily", "Zed", "a.MD", "b.md", "Ideas.md"), listed("Daily", "Zed", "a.MD", "b.md", "Ideas.md", "c.txt", ".hidden"))
        // Opening Zed and picking Inner.md selects Zed/Inner.md, whose name then shows without the
        // extension.
        Screen.click("Zed")
        Screen.click("Inner.md")
        Screen.await("Inner")

        Screen.click(context.getString(R.string.current_tab))
        Screen.click(context.getString(R.string.new_tab))
        // The toggle has no text to click by, so the first node with a toggleable state gets its
        // OnClick action invoked directly; the saved flag reads false after this one toggle.
        Screen.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.click(context.getString(R.string.font_default))
        Screen.click(context.getString(R.string.font_serif))
        Screen.click(context.getString(R.string.save))
        // Idles at most 100 times and stops once the activity is finishing; unlike awaitFinish it
        // does not fail on its own, and leaves that to the asserts below.
        repeat(100) { if (!activity.isFinishing) Screen.idle() }

        // The vault is saved as its absolute path and the note as a path relative to the vault.
        assertEquals(
            ViewNoteWidgetState.ViewNoteLoaded(vault.absolutePath, "Zed/Inner.md", TabType.NEW_TAB, false, ViewNoteWidgetState.ViewNoteFontType.SERIF),
            runBlocking { WidgetStateStore.readState(context, id) },
        )
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun withoutAWidgetIdTheScreenCancels() {
        val activity = Screen.open(ViewNoteConfigActivity::class.java, Intent())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
