/*
 * Robolectric tests of ActionTypeUtils. They check how each action kind turns a saved state into a
 * URI and a title, how a state whose vault folder is gone becomes Missing and comes back, and how
 * a legacy config is imported.
 */
package app.actionwidget

import actionwidget.ActionWidgetState
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import legacystate.LegacyWidgetState
import md.obsidian.writeVaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vault.CacheLocator
import widgetconfig.NewNoteType
import widgetconfig.TabType

@RunWith(RobolectricTestRunner::class)
class ActionTypeUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Compares only the intent's data URI; if buildIntent leaves the data unset, the !! throws.
     */
    private fun uri(kind: ActionKind, state: ActionWidgetState.Loaded): Uri =
        ActionTypeUtils.buildIntent(kind, context, state).data!!

    @Test
    fun eachKindBuildsItsUri() {
        val state = ActionWidgetState.Loaded("Work", TabType.NEW_TAB, "tag:x", NewNoteType.NEW_NOTE)
        // OPEN_APP ignores every field of the state. The search query's colon is percent-encoded,
        // and paneType=tab appears only in the new-note URI.
        assertEquals("obsidian:", uri(ActionKind.OPEN_APP, state).toString())
        assertEquals("obsidian://new?vault=Work&paneType=tab", uri(ActionKind.NEW_NOTE, state).toString())
        assertEquals("obsidian://daily?vault=Work", uri(ActionKind.DAILY_NOTE, state).toString())
        assertEquals("obsidian://search?vault=Work&query=tag%3Ax", uri(ActionKind.SEARCH, state).toString())
        assertEquals(android.content.Intent.ACTION_VIEW, ActionTypeUtils.buildIntent(ActionKind.SEARCH, context, state).action)
    }

    @Test
    fun allVaultsCurrentTabAndUniqueNotes() {
        val allVaults = ActionWidgetState.Loaded("", TabType.CURRENT_TAB, null, NewNoteType.UNIQUE_NOTE)
        // An empty vault name drops the vault parameter, and CURRENT_TAB adds no paneType. A
        // unique note switches the host, and search still writes an empty query when the query is
        // null.
        assertEquals("obsidian://unique", uri(ActionKind.NEW_NOTE, allVaults).toString())
        assertEquals("obsidian://search?query=", uri(ActionKind.SEARCH, allVaults).toString())
        assertEquals(R_unique, ActionTypeUtils.getTitleRes(ActionKind.NEW_NOTE, allVaults))
        // A Blank state falls back to the kind's own title.
        assertEquals(ActionKind.NEW_NOTE.titleRes, ActionTypeUtils.getTitleRes(ActionKind.NEW_NOTE, ActionWidgetState.Blank()))
    }

    @Test
    fun goneVaultIsMissingUntilItIsBack() {
        val resolve = { name: String -> CacheLocator.findVaultFolder(context, name) }
        val loaded = ActionWidgetState.Loaded("work", TabType.CURRENT_TAB, "q", NewNoteType.NEW_NOTE)
        // No vaults are written yet, so the lookup finds nothing and the search state turns
        // Missing. OPEN_APP keeps the state, and a Missing state is returned as is.
        val missing = ActionTypeUtils.resolveVault(ActionKind.SEARCH, loaded, resolve)
        assertEquals(ActionWidgetState.Missing(loaded), missing)
        assertSame(loaded, ActionTypeUtils.resolveVault(ActionKind.OPEN_APP, loaded, resolve))
        assertSame(missing, ActionTypeUtils.resolveVault(ActionKind.SEARCH, missing, resolve))

        // The lookup ignores case, so the stored name "work" now resolves to the Work folder.
        writeVaults(context, listOf("Work"))
        // The restored state takes the folder's own name.
        assertEquals(loaded.copy(vaultName = "Work"), ActionTypeUtils.resolveVault(ActionKind.SEARCH, missing, resolve))
        // Both a Loaded state whose vault exists and an empty, all-vaults name come back as the
        // same instance.
        assertSame(loaded, ActionTypeUtils.resolveVault(ActionKind.SEARCH, loaded, resolve))
        val allVaults = ActionWidgetState.Loaded("", TabType.CURRENT_TAB, null, NewNoteType.NEW_NOTE)
        assertSame(allVaults, ActionTypeUtils.resolveVault(ActionKind.SEARCH, allVaults, resolve))
    }

    @Test
    fun legacyConfigOfTheSameKindIsImported() {
        val legacy = LegacyWidgetState.Config(actionId = "new_note", vaultName = "Work", noteType = NewNoteType.UNIQUE_NOTE)
        assertEquals(
            ActionWidgetState.Loaded("Work", TabType.CURRENT_TAB, null, NewNoteType.UNIQUE_NOTE),
            ActionTypeUtils.fromLegacy(ActionKind.NEW_NOTE, legacy),
        )
        // The legacy actionId names another kind, so nothing is imported.
        assertNull(ActionTypeUtils.fromLegacy(ActionKind.SEARCH, legacy))
        // A legacy config with only an actionId imports with an empty vault name.
        assertEquals(
            ActionWidgetState.Loaded(""),
            ActionTypeUtils.fromLegacy(ActionKind.SEARCH, LegacyWidgetState.Config(actionId = "search")),
        )
    }

    private val R_unique = md.obsidian.R.string.unique_note_title
}
