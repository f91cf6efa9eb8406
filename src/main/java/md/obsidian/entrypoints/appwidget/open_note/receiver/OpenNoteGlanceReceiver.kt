/*
 * Handles the view-note widget's system broadcasts. An update renders each listed widget in turn
 * through ViewNoteUpdater, and a deletion clears each removed widget's stored state on an IO
 * coroutine.
 */
package md.obsidian.entrypoints.appwidget.open_note.receiver

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.viewnote.ViewNoteUpdater
import app.widget.viewnote.WidgetStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The view-note widget's provider: renders each widget, and forgets the state of removed ones. */
class OpenNoteGlanceReceiver : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { ViewNoteUpdater.renderWidget(context, it) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive after onDeleted returns, and the finally block
        // releases it even if a reset throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                appWidgetIds.forEach { WidgetStateStore.resetState(context, it) }
            } finally {
                pending.finish()
            }
        }
    }
}
