/*
 * Immutable value pairing a title and a path, both required non-null by t_2.f at construction,
 * with equals, hashCode and toString all covering both fields.
 */
package app.notes.ui;

import u7.t_2;

final class BookmarkEntry {

    private final String title;

    private final String path;

    public BookmarkEntry(String title, String path) {
        t_2.f(title, "title");
        t_2.f(path, "path");
        this.title = title;
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkEntry)) {
            return false;
        }
        BookmarkEntry bookmarkEntry = (BookmarkEntry) o;
        // Both fields must match for equality, and the title is compared first.
        if (!t_2.b(this.title, bookmarkEntry.title) || !t_2.b(this.path, bookmarkEntry.path)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as 31 * title hash + path hash, consistent with equals comparing
        // both; this relies on neither field being null.
        return (this.title.hashCode() * 31) + this.path.hashCode();
    }

    public String toString() {
        return "BookmarkEntry(title=" + this.title + ", path=" + this.path + ')';
    }
}
