/*
 * Immutable value holding a required path and an optional label, with equality and hashing over
 * both fields.
 */
package app.notes.ui;

import u7.t_2;

final class SelectedNote {

    private final String path;

    private final String label;

    /**
     * Only path is checked by t_2.f; label may be null and is stored as is.
     */
    public SelectedNote(String path, String label) {
        t_2.f(path, "path");
        this.path = path;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPath() {
        return this.path;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectedNote)) {
            return false;
        }
        SelectedNote selectedNote = (SelectedNote) o;
        // A null label equals only another null label, provided t_2.b treats two nulls as equal.
        if (!t_2.b(this.path, selectedNote.path) || !t_2.b(this.label, selectedNote.label)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.path.hashCode() * 31;
        String label = this.label;
        // A null label contributes 0, so a note with path p and no label hashes to p.hashCode() *
        // 31.
        return hashCode + (label == null ? 0 : label.hashCode());
    }

    public String toString() {
        return "SelectedNote(path=" + this.path + ", label=" + this.label + ')';
    }
}
