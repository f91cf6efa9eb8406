package widgetconfig

/** What the new-note action creates: a plain new note, or a unique note. */
enum class NewNoteType {
    NEW_NOTE,
    UNIQUE_NOTE
}
