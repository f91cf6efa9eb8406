package app.markdown;

/**
 * One style over the characters [start, end) of a StyledText; style holds the bits 1 bold,
 * 2 italic, 4 strikethrough, 8 code and 0x10 link.
 */
public final class StyleRun {

    private final int start;
    private final int end;
    private final int style;

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }

    public final int getStyle() {
        return style;
    }

    public StyleRun(int start, int end, int style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }
}
