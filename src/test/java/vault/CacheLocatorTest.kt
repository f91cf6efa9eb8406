/*
 * Checks vault lookup from the app's vaults.json record. Before anything is written, the locator
 * reports nothing available and finds no vault. After writeVaults, the listing keeps only folders
 * that still exist, split into detected and saved, and a name lookup ignores case.
 */
package vault

import androidx.test.core.app.ApplicationProvider
import md.obsidian.writeVaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheLocatorTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun vaultsAreFoundByNameInAnyCase() {
        assertFalse(CacheLocator.isAvailable(context))
        assertEquals(CacheLocator.Listing(emptyList(), emptyList()), CacheLocator.listVaults(context))
        assertNull(CacheLocator.findVaultFolder(context, "Work"))

        // Gone is recorded as detected but its folder is then deleted, so it must drop out of both
        // the listing and the lookup.
        val vaults = writeVaults(context, listOf("Work", "Gone"), saved = listOf("Home"))
        vaults.getValue("Gone").delete()
        assertTrue(CacheLocator.isAvailable(context))
        assertEquals(
            CacheLocator.Listing(listOf(vaults.getValue("Work")), listOf(vaults.getValue("Home"))),
            CacheLocator.listVaults(context),
        )
        assertEquals(vaults["Work"], CacheLocator.findVaultFolder(context, "wORK"))
        assertEquals(vaults["Home"], CacheLocator.findVaultFolder(context, "home"))
        assertNull(CacheLocator.findVaultFolder(context, "Gone"))
    }
}
