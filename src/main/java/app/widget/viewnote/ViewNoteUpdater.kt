package app.widget.viewnote

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import md.obsidian.entrypoints.appwidget.open_note.receiver.OpenNoteGlanceReceiver
import md.obsidian.entrypoints.ui.appwidget.view_note.ViewNoteWidgetRefreshWorker

/**
 * Triggers ViewNote widget refreshes.
 */
object ViewNoteUpdater {
    /**
     * Render a single widget's current state.
     *
     * Launches the render on a background coroutine and returns immediately;
     * failures are logged.
     */
    fun renderWidget(
        context: Context,
        appWidgetId: Int,
    ) {
        val appCtx = context.applicationContext
        // A new scope per call, not tied to any lifecycle, so the caller can't await or cancel the
        // render.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                ViewNoteWidgetHelper.updateWidget(appCtx, appWidgetId)
            } catch (t: Throwable) {
                Log.e("ViewNoteUpdater", "refresh: render failed", t)
            }
        }
    }

    /**
     * Re-render all ViewNote widgets in place. Never enqueues WorkManager.
     *
     * If the widget ids can't be read, the failure is logged and nothing is rendered.
     */
    suspend fun refreshAll(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context, OpenNoteGlanceReceiver::class.java)
        val ids = try {
            manager.getAppWidgetIds(component).toList()
        } catch (t: Throwable) {
            Log.e("ViewNoteUpdater", "refreshAll: getAppWidgetIds failed for $component", t)
            // On failure the id list is empty, so the loop renders nothing.
            emptyList()
        }.distinct()
        // Widgets render one after another. An exception from one render is not caught here, so it
        // stops the rest and propagates to the caller.
        for (id in ids) {
            ViewNoteWidgetHelper.updateWidget(context, id)
        }
    }

    /**
     * Enqueue a WorkManager job to refresh the widgets.
     *
     * Uses unique work, so a pending refresh is replaced by the new one.
     */
    fun enqueueRefresh(context: Context) {
        val appCtx = context.applicationContext
        val request = OneTimeWorkRequestBuilder<ViewNoteWidgetRefreshWorker>().build()
        WorkManager
            .getInstance(appCtx)
            .enqueueUniqueWork(
                "view_note_widget_refresh",
                ExistingWorkPolicy.REPLACE,
                request,
            )
    }
}
