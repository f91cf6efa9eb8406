/*
 * Immutable value pairing a File with a directory flag, where the flag is supplied by the caller
 * rather than read from the file. Equality and hashing cover both fields.
 */
package app.notes.ui;

import java.io.File;

import u7.t_2;

final class FileEntry {

    private final File file;

    private final boolean directory;

    /**
     * Only file is null-checked; directory is stored as given, so an entry can claim to be a
     * directory whatever the file on disk is.
     */
    public FileEntry(File file, boolean directory) {
        t_2.f(file, "file");
        this.file = file;
        this.directory = directory;
    }

    public final File getFile() {
        return this.file;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileEntry)) {
            return false;
        }
        FileEntry fileEntry = (FileEntry) o;
        // The same File with a different directory flag is not equal, for example (f, true) versus
        // (f, false).
        if (!t_2.b(this.file, fileEntry.file) || this.directory != fileEntry.directory) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Follows the 31 * a + b scheme, with the flag hashed by Boolean.hashCode to match the
        // field-by-field equals.
        return (this.file.hashCode() * 31) + Boolean.hashCode(this.directory);
    }

    public String toString() {
        File file = this.file;
        boolean directory = this.directory;
        return "FileEntry(file=" + file + ", isDirectory=" + directory + ')';
    }
}
