package app.widget.viewnote;

import java.io.File;

import kotlin.text.StringsKt;

/** Resolves a note file in a vault, also trying a `.md` suffix when the name has none. */
public abstract class NoteFiles {
    /**
     * Returns null if either argument is null or no candidate is an existing file.
     */
    public static final File resolveNoteFile(String vaultPath, String fileOrPath) {
        if (vaultPath == null) return null;
        if (fileOrPath == null) return null;

        File exact = new File(vaultPath, fileOrPath);
        if (exact.isFile()) return exact;

        // Case-insensitive, so Note.MD is never retried as Note.MD.md.
        if (!StringsKt.endsWith(fileOrPath, ".md", true)) {
            File withExtension = new File(vaultPath, fileOrPath + ".md");
            if (withExtension.isFile()) return withExtension;
        }

        return null;
    }
}
