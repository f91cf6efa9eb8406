package app.widget.viewnote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import md.obsidian.R;
import widgetconfig.TabType;
import viewnote.ViewNoteWidgetState;

import java.io.File;

/**
 * The [Intent] that opens a view-note widget's note when tapped.
 *
 * The URI uses the app's scheme and the `open` authority, naming the vault by its
 * folder name and the note by its file or path.
 */
public abstract class NoteIntents {
    public static final Intent buildOpenIntent(
            ViewNoteWidgetState.ViewNoteLoaded note,
            Context context) {
        // Only the vault folder name is sent, e.g. /storage/Notes/Work gives vault=Work.
        var uriBuilder = new Uri.Builder()
                .scheme(context.getResources().getString(R.string.url_scheme))
                .authority("open")
                .appendQueryParameter("vault", new File(note.getVaultPath()).getName())
                .appendQueryParameter("file", note.getFileOrPath());
        // paneType=tab is added only for NEW_TAB. Other pane types send no paneType parameter.
        if (note.getPaneType() == TabType.NEW_TAB) {
            uriBuilder.appendQueryParameter("paneType", "tab");
        }
        return new Intent(Intent.ACTION_VIEW, uriBuilder.build());
    }
}
