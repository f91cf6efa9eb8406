/*
 * Turns Markdown style runs into Android spans for the widget. buildSpannable maps each run's
 * style bits to typeface, bold or italic, strikethrough and coloured underline spans over that
 * run's range. fontFamilyName maps the widget font type to a family name, used both as the
 * baseline for runs and for the title. buildTitleSpannable applies that family in bold to the
 * whole title.
 */
package app.widget.viewnote;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import app.markdown.StyleRun;
import app.markdown.StyledText;
import viewnote.ViewNoteWidgetState.ViewNoteFontType;

import kotlin.NoWhenBranchMatchedException;

public abstract class NoteStyling {
    /**
     * Builds a Spannable for Markdown-styled text, with the given [fontType] baseline.
     * Code runs use monospace instead of the baseline font-family.
     */
    public static final Spannable buildSpannable(
            StyledText parsed, ViewNoteFontType fontType, int textColor) {
        var baselineFamily = fontFamilyName(fontType);
        var spannable = new SpannableString(parsed.getText());

        // Apply spans based on text runs
        for (StyleRun styleRun : parsed.getRuns()) {
            // Runs with start at or after end get no spans, so zero-length and reversed ranges
            // never reach setSpan.
            if (styleRun.getStart() < styleRun.getEnd()) {
                // Base font for this run
                String spanFamily = (styleRun.getStyle() & 8) != 0
                        ? "monospace" : baselineFamily;

                spannable.setSpan(
                    new TypefaceSpan(spanFamily),
                    styleRun.getStart(),
                    styleRun.getEnd(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // Bold/italic style
                if ((styleRun.getStyle() & android.graphics.Typeface.BOLD) != 0 &&
                    (styleRun.getStyle() & android.graphics.Typeface.ITALIC) != 0) {
                    spannable.setSpan(
                        new StyleSpan(android.graphics.Typeface.BOLD_ITALIC),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else if ((styleRun.getStyle() & android.graphics.Typeface.BOLD) != 0) {
                    spannable.setSpan(
                        new StyleSpan(android.graphics.Typeface.BOLD),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else if ((styleRun.getStyle() & android.graphics.Typeface.ITALIC) != 0) {
                    spannable.setSpan(
                        new StyleSpan(android.graphics.Typeface.ITALIC),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                // Strikethrough
                if ((styleRun.getStyle() & 4) != 0) {
                    spannable.setSpan(
                        new StrikethroughSpan(),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                // Underline in the given colour.
                if ((styleRun.getStyle() & 0x10) != 0) {
                    // UnderlineSpan draws with the text's paint colour, so the ForegroundColorSpan
                    // over the same range sets both the glyphs and the line to textColor.
                    spannable.setSpan(
                        new android.text.style.UnderlineSpan(),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(
                        new android.text.style.ForegroundColorSpan(textColor),
                        styleRun.getStart(),
                        styleRun.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            }
        }

        // Characters outside every run keep the view's own typeface and style, because no span
        // covers them.
        return spannable;
    }

    /**
     * A null fontType throws NullPointerException from the switch; the default branch only throws
     * for a constant outside these three.
     */
    public static final String fontFamilyName(ViewNoteFontType fontType) {
        switch (fontType) {
            case DEFAULT:
                return "sans-serif";
            case SERIF:
                return "serif";
            case MONOSPACE:
                return "monospace";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** Renders the note title in bold, using [fontType]. */
    public static final CharSequence buildTitleSpannable(String title, ViewNoteFontType fontType) {
        var spannable = new SpannableString(title);
        // An empty title is returned with no spans.
        if (title.length() > 0) {
            spannable.setSpan(
                new TypefaceSpan(fontFamilyName(fontType)),
                0,
                title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Bold is applied over the whole title regardless of the chosen family.
            spannable.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                0,
                title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannable;
    }
}
