/*
 * Holds the text built by parseStyledText with its StyleRun list; getRuns returns the stored list
 * itself.
 */
package app.markdown;

import java.util.List;

import u7.t_2;

public final class StyledText {

    private final String text;
    private final List runs;

    public final String getText() {
        return text;
    }

    public final List<StyleRun> getRuns() {
        return runs;
    }

    public StyledText(String text, List runs) {
        t_2.f(text, "text");
        t_2.f(runs, "runs");
        this.text = text;
        this.runs = runs;
    }
}
