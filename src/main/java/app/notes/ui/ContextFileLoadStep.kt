/*
 * Lists vault file entries for the file through listVaultFiles, on the caller's dispatcher with no
 * thread switch.
 */
package app.notes.ui

import android.content.Context
import java.io.File

internal class ContextFileLoadStep(
    private val context: Context,
    private val file: File
) {
    suspend operator fun invoke(): List<FileEntry> {
        return listVaultFiles(context, file)
    }
}
