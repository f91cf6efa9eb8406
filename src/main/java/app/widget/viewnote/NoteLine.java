package app.widget.viewnote;

/** One line of a note as shown by the widget; [isFlagged] marks lines of fenced code blocks. */
public final class NoteLine {
    private final String text;
    private final boolean isFlagged;

    /**
     * NoteReader sets isFlagged from FenceTracker: true for fence delimiters and the lines between
     * them.
     */
    public NoteLine(String text, boolean isFlagged) {
        super();
        this.text = text;
        this.isFlagged = isFlagged;
    }

    public final boolean isFlagged() {
        return this.isFlagged;
    }

    public final String getText() {
        return this.text;
    }
}
