package app.widget.viewnote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Reads a note file for the home-screen widget as at most [MAX_LINES] lines.
 */
public abstract class NoteReader {
    /** Maximum lines loaded from a file for the widget. */
    private static final int MAX_LINES = 500;

    /**
     * Returns up to [MAX_LINES] lines of the note at [file].
     *
     * Seeks past the front matter before reading; lines inside fenced code blocks are
     * flagged. The batch is marked truncated when more lines follow.
     */
    public static final LineBatch readPreview(File file) throws IOException {
        List<NoteLine> lines = new ArrayList<>();
        // One tracker per read, fed lines in order, because fence state carries from line to line.
        FenceTracker fenceTracker = new FenceTracker();
        try (FileInputStream stream = new FileInputStream(file)) {
            // The offset is a byte count, so the seek must happen before any decoding. An offset
            // of 0 reads from the start.
            stream.getChannel().position(FrontMatterReader.frontMatterLength(file));
            boolean truncated;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        truncated = false;
                        break;
                    }
                    // Checked after a line is read, so truncated is true only when a 501st line
                    // exists. Exactly 500 lines gives false.
                    if (lines.size() == MAX_LINES) {
                        truncated = true;
                        break;
                    }
                    lines.add(new NoteLine(line, fenceTracker.processLine(line)));
                }
            }
            return new LineBatch(lines, truncated);
        }
    }
}
