/*
 * WorkManager job that re-renders all view-note widgets through ViewNoteUpdater, reporting success
 * once refreshAll returns without throwing.
 */
package md.obsidian.entrypoints.ui.appwidget.view_note

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget.viewnote.ViewNoteUpdater

/** Re-renders every view-note widget in the background. */
class ViewNoteWidgetRefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        ViewNoteUpdater.refreshAll(applicationContext)
        return Result.success()
    }
}
