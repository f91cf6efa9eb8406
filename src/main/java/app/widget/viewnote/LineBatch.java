package app.widget.viewnote;

import java.util.List;

/** Lines read from a note, and whether more lines followed them. */
public final class LineBatch {
    private final List<NoteLine> lines;
    private final boolean truncated;

    /**
     * truncated is true when at least one more line followed the last one in lines.
     */
    public LineBatch(List<NoteLine> lines, boolean truncated) {
        super();
        this.lines = lines;
        this.truncated = truncated;
    }

    public final List<NoteLine> getLines() {
        return this.lines;
    }

    public final boolean isTruncated() {
        return this.truncated;
    }
}
