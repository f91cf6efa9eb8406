/*
 * Supplies the rows of the view-note widget's list. It resolves the note from the vault path and
 * file name in the intent, reads it through NoteReader, and caches the batch under a key made of
 * the path, modification time and size. getCount and getViewAt both load on demand while nothing
 * is cached, onDataSetChanged clears the key to force a reread, and onDestroy drops the cache.
 * Every line row is styled through NoteStyling: fenced lines skip inline parsing, and task items
 * get a checkbox image and an indent.
 */
package app.widget.viewnote;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import md.obsidian.R;
import app.markdown.MarkdownListsKt;
import app.markdown.StyleRun;
import app.markdown.StyledText;
import viewnote.ViewNoteWidgetState.ViewNoteFontType;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * [RemoteViewsFactory] backing the scrollable note body in the view-note widget.
 *
 * Each list row is a note line or, when the note was cut off, a final marker row.
 * Rows render Markdown via [NoteStyling] with the font type passed in the intent;
 * task list rows show a checkbox and a wrapping indent.
 *
 * Notes are loaded lazily in [getCount] and [getViewAt] — never in [onCreate].
 */
public final class NoteRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Volatile so that reads outside the synchronized loadNotes see the last batch it stored; null
     * until a load succeeds, and again after onDestroy.
     */
    private volatile LineBatch cachedNotes;
    /**
     * Path, modification time and size of the file cachedNotes came from; null makes the next
     * loadNotes reread.
     */
    private String cacheKey;
    private final Context context;
    private final String vaultPath;
    private final String filePath;
    private final ViewNoteFontType fontType;
    private final int textColor;

    private final int marginPx; // width of the leading gap before wrapped task text

    public NoteRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // Either extra may be missing; resolveNoteFile then returns null, and the list has no
        // rows.
        this.vaultPath = intent.getStringExtra("view_note_vault_path");
        this.filePath = intent.getStringExtra("view_note_file_or_path");
        ViewNoteFontType parsedFontType;
        // A missing name falls back to DEFAULT, and an unknown name makes valueOf throw, which
        // also ends at DEFAULT.
        try {
            String fontName = intent.getStringExtra("view_note_font_type");
            parsedFontType = ViewNoteFontType.valueOf(fontName == null ? "DEFAULT" : fontName);
        } catch (Throwable e) {
            parsedFontType = ViewNoteFontType.DEFAULT;
        }
        this.fontType = parsedFontType;
        this.textColor = m3.a_2.b(this.context, p4.v_2.q);
        // 20 dp in pixels, for example 40 px at density 2.0.
        this.marginPx = (int) (20 * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns null when the file cannot be resolved or read; a failed read leaves the earlier
     * cachedNotes in place, and getCount and getViewAt still use it.
     */
    private final synchronized LineBatch loadNotes() {
        File file = NoteFiles.resolveNoteFile(vaultPath, filePath);
        if (file == null) {
            return null;
        }
        // Cached notes stay valid while path, modification time and size are unchanged.
        String key = file.getAbsolutePath() + ":" + file.lastModified() + ":" + file.length();
        LineBatch cached = this.cachedNotes;
        // Objects.equals also copes with the null key that onDataSetChanged sets.
        if (cached != null && Objects.equals(cacheKey, key)) {
            return cached;
        }
        LineBatch parsed;
        try {
            parsed = NoteReader.readPreview(file);
        } catch (Throwable e) {
            parsed = null;
        }
        if (parsed == null) {
            return null;
        }
        this.cachedNotes = parsed;
        this.cacheKey = key;
        return parsed;
    }

    /**
     * Marker row for a truncated batch; its empty fill-in intent makes it clickable in the same
     * way as the line rows.
     */
    private final RemoteViews buildClickOnlyView() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_view_note_more);
        views.setOnClickFillInIntent(R.id.view_note_more, new Intent());
        return views;
    }

    @Override
    public int getCount() {
        LineBatch notes = this.cachedNotes;
        if (notes == null) {
            notes = loadNotes();
            if (notes == null) {
                return 0;
            }
        }
        // The marker row adds one, so 500 lines with more following gives 501 rows.
        return notes.getLines().size() + (notes.isTruncated() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which is what hasStableIds relies on.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the list use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        LineBatch notes = this.cachedNotes;
        if (notes == null) {
            notes = loadNotes();
        }
        // getCount appends the marker last, so a position equal to the line count can only be the
        // marker.
        if (notes != null && notes.isTruncated() && position == notes.getLines().size()) {
            return buildClickOnlyView();
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_view_note_line);
        String text;
        NoteLine line;
        try {
            text = null;
            List<NoteLine> lines;
            if (notes != null && (lines = notes.getLines()) != null) {
                // An out-of-range position gives no line, and the row then shows empty text.
                line = position >= 0 && position < lines.size() ? lines.get(position) : null;
            } else {
                line = null;
            }
            if (line != null) {
                text = line.getText();
            }
        } catch (Throwable e) {
            views.setTextViewText(R.id.view_note_line_text, "");
            return views;
        }
        if (text == null) {
            text = "";
        }
        try {
            // Lines of fenced code blocks are shown without inline Markdown parsing.
            if (line != null && line.isFlagged()) {
                // An empty code line becomes a single space with no runs. Otherwise the whole line
                // is one run with style 0, so NoteStyling applies only the baseline typeface.
                StyledText parsed = text.length() == 0
                        ? new StyledText(" ", Collections.emptyList())
                        : new StyledText(text, Collections.singletonList(new StyleRun(0, text.length(), 0)));
                views.setViewVisibility(R.id.view_note_line_checkbox, View.GONE);
                views.setTextViewText(R.id.view_note_line_text, NoteStyling.buildSpannable(parsed, fontType, textColor));
                views.setOnClickFillInIntent(R.id.view_note_line, new Intent());
                return views;
            }
            // Gives the checked flag and the item text, or null for a line that is not a task;
            // only the text after the marker is styled.
            Pair<Boolean, String> task = (Pair<Boolean, String>) (Object) MarkdownListsKt.parseTaskListItem(text);
            if (task != null) {
                text = task.getSecond();
            } else if (text.length() == 0) {
                text = " ";
            }
            Spannable spannable = NoteStyling.buildSpannable(MarkdownListsKt.parseStyledText(text), fontType, textColor);
            if (task != null) {
                views.setViewVisibility(R.id.view_note_line_checkbox, View.VISIBLE);
                views.setImageViewResource(R.id.view_note_line_checkbox,
                        task.getFirst() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
                // Tints the checkbox image with the same colour as the text.
                views.setInt(R.id.view_note_line_checkbox, "setColorFilter", textColor);
                // Indents the first line by marginPx and any following lines by 0.
                spannable.setSpan(new LeadingMarginSpan.Standard(marginPx, 0), 0, spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                views.setViewVisibility(R.id.view_note_line_checkbox, View.GONE);
            }
            views.setTextViewText(R.id.view_note_line_text, spannable);
            views.setOnClickFillInIntent(R.id.view_note_line, new Intent());
            return views;
        } catch (Throwable e) {
        }
        // Any styling failure falls through to a blank row.
        views.setTextViewText(R.id.view_note_line_text, "");
        return views;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are in use: the line row and the truncation marker.
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        // No-op: data is loaded lazily in getCount()/getViewAt().
    }

    @Override
    public void onDataSetChanged() {
        // Clearing the key makes loadNotes reread even while cachedNotes is set, so the next
        // getCount and getViewAt find the fresh batch.
        cacheKey = null;
        loadNotes();
    }

    @Override
    public void onDestroy() {
        // Drops both the batch and its key, so any later call loads from the file again.
        cachedNotes = null;
        cacheKey = null;
    }
}
