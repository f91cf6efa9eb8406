package md.obsidian.entrypoints.ui.appwidget.view_note

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.viewnote.NoteRemoteViewsFactory

/** Serves the lines of a view-note widget's note. */
class ViewNoteRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = NoteRemoteViewsFactory(applicationContext, intent)
}
