package vault

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Finds the vaults that the app records in its storage.
 *
 * The app writes `files/vaults/vaults.json` as `{"detected": [path, ...], "saved": [path, ...]}`,
 * the vault folders it found on the device and those the user opened, and exports each vault's
 * settings (such as `bookmarks.json`) to `files/vaults/<vault folder name>/`.
 */
object CacheLocator {
    data class Listing(val detectedVaults: List<File>, val savedVaults: List<File>)

    private fun root(context: Context) = File(context.filesDir, "vaults")

    private fun listFile(context: Context) = File(root(context), "vaults.json")

    /** Whether the app has written its vault data yet. */
    fun isAvailable(context: Context): Boolean = listFile(context).isFile

    /** The recorded vault folders that still exist; empty lists while there is no data. */
    fun listVaults(context: Context): Listing {
        val json = runCatching { JSONObject(listFile(context).readText()) }.getOrNull()
            ?: return Listing(emptyList(), emptyList())
        return Listing(folders(json.optJSONArray("detected")), folders(json.optJSONArray("saved")))
    }

    private fun folders(paths: JSONArray?): List<File> =
        (0 until (paths?.length() ?: 0)).map { File(paths!!.getString(it)) }.filter { it.isDirectory }

    /** The vault folder with this name, in any case, or null when it is gone. */
    fun findVaultFolder(context: Context, name: String): File? =
        listVaults(context).let { it.detectedVaults + it.savedVaults }
            .firstOrNull { it.name.equals(name, ignoreCase = true) }

    /** The folder of the vault's exported settings. */
    fun locate(context: Context, vault: File): File = File(root(context), vault.name)
}
