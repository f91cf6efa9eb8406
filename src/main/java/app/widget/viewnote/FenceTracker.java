package app.widget.viewnote;

import kotlin.text.StringsKt;

/**
 * Tracks whether the current line is inside a fenced code block (```` ``` ```` or `~~~`).
 *
 * The fence state persists across [processLine] calls, so one instance must see
 * the lines of a note in order.
 */
public final class FenceTracker {
    private char fenceChar;
    private int fenceLength;

    /**
     * Processes one line and returns whether it is preformatted.
     *
     * Fence delimiter lines return true.
     * Content lines inside a fenced block also return true.
     * Lines outside any fence return false.
     */
    public final boolean processLine(CharSequence rawLine) {
        String line = rawLine.toString();
        line = StringsKt.trimStart(line, ' ', '\t');
        line = StringsKt.trimEnd(line, '\r');

        if (fenceChar == '\u0000') {
            return tryOpenFence(line);
        }

        if (isClosingFence(line, fenceChar, fenceLength)) {
            fenceChar = '\u0000';
            fenceLength = 0;
        }

        return true;
    }

    private final boolean tryOpenFence(String line) {
        if (line.length() == 0) {
            return false;
        }

        char fc = line.charAt(0);
        if (fc != '`' && fc != '~') {
            return false;
        }

        int count = 0;

        for (int length = line.length(); count < length && line.charAt(count) == fc; ++count) {
        }

        if (count < 3) {
            return false;
        }

        // A backtick fence may not contain further backticks on its opening line.
        if (fc == '`' && StringsKt.indexOf(line, '`', count, false) != -1) {
            return false;
        }

        this.fenceChar = fc;
        this.fenceLength = count;
        return true;
    }

    private final boolean isClosingFence(String line, char fc, int minLength) {
        int count;

        for (count = 0; count < line.length() && line.charAt(count) == fc; ++count) {
        }

        if (count < minLength) {
            return false;
        } else {
            int i = count;

            for (int length = line.length(); i < length; ++i) {
                char ch = line.charAt(i);
                if (ch != ' ' && ch != '\t') {
                    return false;
                }
            }

            return true;
        }
    }
}
