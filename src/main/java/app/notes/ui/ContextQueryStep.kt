/*
 * Suspend wrapper returning whatever CacheLocator.locate yields for the held context.
 */
package app.notes.ui

import android.content.Context
import sb.CacheLocator

internal class ContextQueryStep(private val context: Context) {
    suspend operator fun invoke() = CacheLocator.locate(context)
}
