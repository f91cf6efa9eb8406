/*
 * Turns one line of Markdown into plain text plus style runs, and separately strips task-list
 * checkbox prefixes. parseStyledText keeps the leading whitespace, drops a heading marker and
 * returns thematic-break lines unparsed. Otherwise it parses the body with markdownParser and
 * walks the tree with collectStyledSegments, which calls collectListItemPrefixes and collectText.
 * The walk yields (text, flags) segments that are expanded per character and merged into StyleRun
 * ranges. The parser and both regexes are built once and shared by every call.
 */
package app.markdown;

import g7.c0_2;
import g7.v_2;

import h7.u_2;
import h7.x0_2;

import java.util.ArrayList;
import java.util.List;

import mc.d0_2;
import mc.d_2;
import mc.i_2;
import mc.j_2;
import mc.m_2;
import mc.n_2;
import mc.p_2;
import mc.s_2;
import mc.x_2;

import nc.h_2;

import ta.l_2;
import ta.o_2;
import ta.q_2;

import u7.t_2;

public abstract class MarkdownListsKt {

    /**
     * These are tried before checkedPrefixes. Every prefix is six characters ending in a space, so
     * cutting one removes both the checkbox and the gap after it.
     */
    private static final List uncheckedPrefixes = u_2.o("- [ ] ", "* [ ] ");
    private static final List checkedPrefixes = u_2.o("- [x] ", "- [X] ", "* [x] ", "* [X] ");
    private static final h_2 markdownParser;
    private static final o_2 thematicBreakRegex;
    private static final o_2 headingRegex;

    /**
     * Walks node and each following sibling through e(). A d0_2, d_2 or n_2 node adds its n() and
     * is not descended into. Any other node is entered through c(), and no flags are tracked.
     */
    private static final void collectText(mc.u_2 node, StringBuilder builder) {
        while (node != null) {
            if (node instanceof d0_2) {
                builder.append(((d0_2) node).n());
            } else if (node instanceof d_2) {
                builder.append(((d_2) node).n());
            } else if (node instanceof n_2) {
                builder.append(((n_2) node).n());
            } else {
                collectText(node.c(), builder);
            }
            node = node.e();
        }
    }

    /**
     * Leading spaces and tabs are put back in front of the remaining text. Example: "  - [x] buy
     * milk" has indent 2 and rest "- [x] buy milk". If q_2.O accepts "- [x] ", the result pairs
     * true with "  buy milk". Null is returned when no prefix is accepted.
     */
    public static final v_2 parseTaskListItem(String line) {
        int indent = indentWidth(line);
        String indentPart = line.substring(0, indent);
        String rest = line.substring(indent);

        for (String prefix : (List<String>) uncheckedPrefixes) {
            if (q_2.O(rest, prefix, false, 2, null)) {
                return c0_2.a(false, indentPart + rest.substring(prefix.length()));
            }
        }

        for (String prefix2 : (List<String>) checkedPrefixes) {
            if (q_2.O(rest, prefix2, false, 2, null)) {
                return c0_2.a(true, indentPart + rest.substring(prefix2.length()));
            }
        }
        return null;
    }

    /**
     * Each space or tab counts as one, so "\t  x" gives 3. An empty string gives 0, and an
     * all-blank line gives its full length, which leaves an empty rest.
     */
    private static final int indentWidth(String line) {
        int length = line.length();
        int firstNonWs = -1;
        for (int index = 0; index < length; ++index) {
            char ch = line.charAt(index);
            if (ch != ' ' && ch != '\t') {
                firstNonWs = index;
                break;
            }
        }
        return firstNonWs == -1 ? line.length() : firstNonWs;
    }

    public static final StyledText parseStyledText(String source) {
        int indent = indentWidth(source);
        String indentPrefix = source.substring(0, indent);
        String body = source.substring(indent);

        // headingRegex describes one to six '#' followed by whitespace. On a match the body is cut
        // one past the position headingMatch.c().p() gives, so the marker goes while the indent
        // stays.
        l_2 headingMatch = o_2.b(headingRegex, body, 0, 2, null);
        if (headingMatch != null) {
            String strippedBody = body.substring(headingMatch.c().p() + 1);
            body = strippedBody != null ? strippedBody : body;
        }

        // thematicBreakRegex describes three or more of the same '-', '*' or '_', with optional
        // spaces or tabs between them. Such a line becomes one style-0 run covering the indent and
        // the body.
        if (thematicBreakRegex.d(body)) {
            String combined = indentPrefix + body;
            return new StyledText(combined, u_2.e(new StyleRun(0, combined.length(), 0)));
        }

        mc.u_2 root = markdownParser.c(body);
        List allSegments = new ArrayList();
        // The indent goes first as a style-0 segment, because the body given to the parser no
        // longer has it.
        if (indentPrefix.length() > 0) {
            allSegments.add(c0_2.a(indentPrefix, 0));
        }
        // The walk starts at the root's c(), so the root itself adds no segment.
        collectStyledSegments(root.c(), 0, allSegments);

        // Expand the segments into one style value per character.
        StringBuilder output = new StringBuilder();
        List flags = new ArrayList();
        for (Object segment : allSegments) {
            v_2 pair = (v_2) segment;
            String text = (String) pair.a();
            int flag = ((Number) pair.b()).intValue();
            int length = text.length();

            for (int index = 0; index < length; ++index) {
                output.append(text.charAt(index));
                flags.add(flag);
            }
        }

        // Merge consecutive characters with equal style into runs.
        List runs = new ArrayList();
        // Runs are half-open ranges that tile the text from 0 to its length, and empty text gives
        // no runs. Example: ("ab",0), ("c",8), ("d",8) expand to flags 0,0,8,8 and merge into
        // StyleRun(0,2,0) and StyleRun(2,4,8).
        for (int i = 0; i < flags.size(); ) {
            int start = i;
            int j = i;
            while (j < flags.size() && ((Number) flags.get(j)).intValue() == ((Number) flags.get(i)).intValue()) {
                ++j;
            }
            int value = ((Number) flags.get(i)).intValue();
            runs.add(new StyleRun(start, j, value));
            i = j;
        }

        return new StyledText(output.toString(), runs);
    }

    /**
     * Only x_2 lists are numbered. Example: q() = 3 and p() = ")" give "3) " and then "4) " for
     * successive mc.t_2 children. Other s_2 nodes give each mc.t_2 child a bullet character and a
     * space. Children of every kind have their contents collected with the inherited flags.
     */
    private static final void collectListItemPrefixes(s_2 node, int flags, List out) {
        x_2 list = node instanceof x_2 ? (x_2) node : null;
        String bullet = list != null ? list.p() : null;
        if (bullet == null) {
            bullet = ".";
        }
        Integer startNumber = list != null ? list.q() : null;
        int ordinal = startNumber != null ? startNumber : 1;
        mc.u_2 child = node.c();

        while (child != null) {
            if (child instanceof mc.t_2) {
                if (list != null) {
                    out.add(c0_2.a(ordinal + bullet + " ", flags));
                    ordinal = Integer.valueOf(ordinal + 1);
                } else {
                    out.add(c0_2.a("\u2022 ", flags));
                }
            }
            collectStyledSegments(child.c(), flags, out);
            child = child.e();
        }
    }

    /**
     * Flags are OR-ed as the walk descends, so styles nest. i_2 adds 2, mc.c0_2 adds 1, hc.a_2
     * adds 4, mc.q_2 adds 0x10, and d_2 text gets 8. A d_2 inside an i_2 inside an mc.c0_2 gets
     * 11.
     */
    private static final void collectStyledSegments(mc.u_2 node, int flags, List out) {
        while (node != null) {
            if (node instanceof d0_2) {
                out.add(c0_2.a(((d0_2) node).n(), flags));
            } else if (node instanceof d_2) {
                out.add(c0_2.a(((d_2) node).n(), flags | 8));
            } else if (node instanceof n_2) {
                out.add(c0_2.a(((n_2) node).n(), flags));
            } else if (node instanceof i_2) {
                collectStyledSegments(((i_2) node).c(), flags | 2, out);
            } else if (node instanceof mc.c0_2) {
                collectStyledSegments(((mc.c0_2) node).c(), flags | 1, out);
            } else if (node instanceof hc.a_2) {
                collectStyledSegments(((hc.a_2) node).c(), flags | 4, out);
            } else if (node instanceof mc.q_2) {
                collectStyledSegments(((mc.q_2) node).c(), flags | 0x10, out);
            } else if (node instanceof mc.o_2) {
                // The children are flattened by collectText and carry only the enclosing flags, so
                // any style nested inside is lost.
                StringBuilder linkText = new StringBuilder();
                collectText(((mc.o_2) node).c(), linkText);
                out.add(c0_2.a(linkText.toString(), flags));
            } else if (node instanceof j_2) {
                // The literals of j_2, p_2 and m_2 nodes each go through q_2.X0 with '\r' and '\n'
                // and become one segment.
                String literal = ((j_2) node).q();
                out.add(c0_2.a(q_2.X0(literal, '\r', '\n'), flags));
            } else if (node instanceof p_2) {
                String literal = ((p_2) node).o();
                out.add(c0_2.a(q_2.X0(literal, '\r', '\n'), flags));
            } else if (node instanceof m_2) {
                String literal = ((m_2) node).o();
                out.add(c0_2.a(q_2.X0(literal, '\r', '\n'), flags));
            } else if (node instanceof s_2) {
                collectListItemPrefixes((s_2) node, flags, out);
            } else if (node instanceof mc.b_2) {
                // The "> " prefix carries the same flags as the content that follows it.
                out.add(c0_2.a("> ", flags));
                collectStyledSegments(((mc.b_2) node).c(), flags, out);
            } else {
                collectStyledSegments(node.c(), flags, out);
            }
            node = node.e();
        }
    }

    static {
        // This runs once at class load, after the prefix-list initialisers above.
        Iterable extensions = x0_2.c(hc.b_2.c());
        h_2 built = h_2.a().m(extensions).k();
        t_2.e(built, "build(...)");
        markdownParser = built;
        thematicBreakRegex = new o_2("^([-*_])(?:[ \\t]*\\1){2,}[ \\t]*$");
        headingRegex = new o_2("^#{1,6}\\s+");
    }
}
