package app.widget.viewnote;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Detects YAML front matter at the top of a note in raw bytes.
 *
 * The bytes of a line have the same line content as the decoded lines
 * computed by the reader, so we do not need a charset.
 */
public abstract class FrontMatterReader {
    private static final byte CR = '\r';
    private static final byte LF = '\n';
    private static final byte DASH = '-';
    private static final byte DOT = '.';

    /**
     * Returns the byte offset where front matter ends, or 0 if the file does not begin with a valid front-matter block.
     */
    public static final long frontMatterLength(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // lineBuffer keeps only the first 4 bytes of a line, enough for a three-byte delimiter
            // plus a trailing CR. Longer lines are still counted but never match.
            var buffer = new byte[8 * 1024];
            var lineBuffer = new byte[4];
            int lineLength = 0;
            int delimiters = 0; // number of delimiters seen
            long position = 0L; // bytes read including consuming newlines

            while (true) {
                int read = raf.read(buffer);
                if (read <= 0) {
                    break;
                } else {
                    for (int i = 0; i < read; i++) {
                        byte b = buffer[i];
                        if (b != LF) { // not a \n
                            if (lineLength < 4) {
                                lineBuffer[lineLength] = b;
                            }
                            lineLength++;
                            continue;
                        }
                        // A line ends at LF. delimiterKind sees the bytes before it, CR included.
                        int kind = delimiterKind(lineLength, lineBuffer);
                        // The first line must be --- exactly. Anything else, including ..., means
                        // the file has no front matter.
                        if (delimiters == 0) {
                            if (kind == 1) {
                                delimiters = 1;
                                lineLength = 0;
                            } else {
                                return 0L;
                            }
                        } else if (kind != 0) {
                            // Offset just past the closing line's LF. For the 13-byte file
                            // "---\nk: v\n---\n" this returns 13.
                            return position + (long)i + 1L;
                        } else {
                            lineLength = 0;
                        }
                    }

                    position += (long)read;
                }
            }

            // A closing delimiter on the last line, with no LF after it, ends the front matter at
            // end of file.
            if (lineLength > 0 && delimiters > 0 && delimiterKind(lineLength, lineBuffer) != 0) {
                return file.length();
            } else {
                return 0L;
            }
        }
    }

    private static final int delimiterKind(int lineLength, byte[] lineBuffer) {
        int contentLength = lineLength;
        if (lineLength <= 0 || lineLength > lineBuffer.length) {
            return 0;
        }

        if (lineBuffer[lineLength - 1] == CR) {
            contentLength = lineLength - 1;
        }

        if (contentLength == 3 && lineBuffer[0] == DASH && lineBuffer[1] == DASH && lineBuffer[2] == DASH) {
            return 1; // YAML
        }

        return contentLength == 3 && lineBuffer[0] == DOT && lineBuffer[1] == DOT && lineBuffer[2] == DOT ? 2 : 0; // YAML document end
    }
}
