/*
 * Renders an action tile that carries a label, an icon and an optional description, and reacts to
 * taps. The entry function attaches the onClick handler to the modifier and delegates to
 * actionWidgetContent. That content function reads the current size through h_2.d() and picks one
 * of three layouts: an expanded column with placeholder lines, a labeled row, or an icon alone.
 * Every composable function here follows the same pattern. It builds a $dirty bit mask from
 * $changed and $default, runs its body or skips it, and then registers a render* lambda so it can
 * be invoked again with the same arguments.
 */
package glance.widget;

import d5.a_2;

import g1.g_2;

import g3.i_2;
import g3.l_2;
import g3.x_2;

import g7.n0_2;

import p4.c_2;
import p4.e_2;
import p4.h_2;
import p4.p_2;

import u7.t_2;

import y0.g4_2;
import y0.l3_2;
import y0.o_2;
import y0.y_2;

import y4.b_2;
import y4.d_2;
import y4.s_2;

public abstract class ActionWidgetView {
    /**
     * These paddings are shared by the expanded and labeled layouts. In both, outerPadding fills
     * the first three edge arguments of y4.n_2.e and innerPadding fills the last one; the
     * icon-only layout uses neither.
     */
    private static final float outerPadding = i_2.l(16);
    private static final float innerPadding = i_2.l(8);

    /**
     * This is the public entry point. label and onClick are checked with t_2.f, but description
     * gets no such check and may be null; expandedActionRowContent handles the null case. Bit 4 of
     * $default (value 16) marks the modifier as omitted.
     */
    public static final void actionWidgetView(final String label, final int icon, final String description, final q4.a_2 onClick, p_2 modifier, o_2 composer, final int $changed, final int $default) {
        p_2 modifier2;
        t_2.f(label, "label");
        t_2.f(onClick, "onClick");
        o_2 composer2 = composer.q(1167759239);
        // $dirty gives each parameter a three-bit slot, starting at bit 1: label uses 6 (values 4
        // or 2), icon 48, description 384, onClick 3072 and modifier 24576. A slot is only filled
        // here when the caller left it zero in $changed; otherwise the caller's bits are kept as
        // they are.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer2.T(label) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.i(icon) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.T(description) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.l(onClick) ? 2048 : 1024;
        }
        // When the modifier is defaulted, its slot is set to 24576 (both bits) without checking
        // anything. The body then replaces it with p_2.a_5, so the modifier argument the caller
        // passed is ignored.
        int defaultModifier = $default & 16;
        if (defaultModifier != 0) {
            $dirty |= 24576;
            modifier2 = modifier;
        } else if (($changed & 24576) == 0) {
            modifier2 = modifier;
            $dirty |= composer2.T(modifier2) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // 9362 is 2+16+128+1024+8192, the low value of every slot. The first argument to B is
        // false only when each slot holds that value and bit 0 is clear. In that case the body is
        // skipped and z is called instead.
        if (!composer2.B(($dirty & 9363) != 9362, $dirty & 1)) {
            composer2.z();
        } else {
            if (defaultModifier != 0) {
                modifier2 = p_2.a_5;
            }
            if (y_2.L()) {
                y_2.U(1167759239, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.ActionWidgetView (ActionWidgetView.kt:41)");
            }
            // The onClick handler is applied to the resolved modifier through q4.b_2.a before the
            // modifier reaches t4.a_2.a. That call gets a padding of i_2.l(0), and its content
            // lambda calls actionWidgetContent with the captured label, icon and description.
            t4.a_2.a(q4.b_2.a(modifier2, onClick), null, null, i_2.l(0), g_2.e(-676463904, true, (t7.p_2) (c, changed) -> actionWidgetContent(label, icon, description, (o_2) c, (Integer) changed), composer2, 54), composer2, 27648, 6);
            if (y_2.L()) {
                y_2.T();
            }
        }
        // modifier3 captures the resolved modifier. When x returns a scope, the registered lambda
        // calls actionWidgetView again through renderActionWidgetView with the original $changed
        // and $default. Because $default is passed again, a defaulted modifier is resolved to
        // p_2.a_5 again on that call.
        final p_2 modifier3 = modifier2;
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderActionWidgetView(label, icon, description, onClick, modifier3, $changed, $default, (o_2) c, (Integer) changed);
            });
        }
    }

    /**
     * Only bits 0 and 1 of $changed matter here; the body is skipped when ($changed & 3) equals 2
     * and bit 0 is clear.
     */
    private static final n0_2 actionWidgetContent(final String label, final int icon, String description, o_2 composer, int $changed) {
        float padding;
        if (!composer.B(($changed & 3) != 2, $changed & 1)) {
            composer.z();
        } else {
            if (y_2.L()) {
                y_2.U(-676463904, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.ActionWidgetView.<anonymous> (ActionWidgetView.kt:46)");
            }
            // Pick the layout from the widget's current size
            long size = ((l_2) composer.s(h_2.d())).k();
            float minSize = 96;
            // Both comparisons are strict, so exactly 96 does not count as wide. For example,
            // h=120 and g=150 gives the expanded layout, h=120 and g=80 gives the labeled row, and
            // h=80 gives the icon-only column whatever g is.
            boolean wide = i_2.k(l_2.h(size), i_2.l(minSize)) > 0;
            if (wide && i_2.k(l_2.g(size), i_2.l(minSize)) > 0) {
                // Each branch opens with U under its own constant and closes with K, so each
                // layout stays in its own group.
                composer.U(-1541744534);
                padding = outerPadding;
                expandedActionWidgetView(label, icon, description, y4.n_2.e(p_2.a_5, padding, padding, padding, innerPadding), composer, 0, 0);
                composer.K();
            } else if (wide) {
                composer.U(-1541733176);
                padding = outerPadding;
                labeledActionWidgetView(label, icon, y4.n_2.e(p_2.a_5, padding, padding, padding, innerPadding), composer, 0, 0);
                composer.K();
            } else {
                composer.U(-548767100);
                // The compact branch centers a 32-unit icon in a column that fills the available
                // size through s_2.b, and shows no text. In this branch the label is only used as
                // the icon's description.
                y4.a_2.a_3 alignment = y4.a_2.c;
                int vertical = alignment.b();
                int horizontal = alignment.a();
                y4.c_2.a(s_2.b(p_2.a_5), vertical, horizontal, g_2.e(-1490339895, true, (t7.q_2) (columnScope, c, changed) -> {
                    return actionIconContent(icon, label, (d_2) columnScope, (o_2) c, (Integer) changed);
                }, composer, 54), composer, 3072, 0);
                composer.K();
            }
            if (y_2.L()) {
                y_2.T();
            }
        }
        return n0_2.a;
    }

    /**
     * This is the column content for the compact layout. The label is passed as the icon
     * description to basicIconWidgetView.
     */
    private static final n0_2 actionIconContent(int icon, String label, d_2 $this$Column, o_2 composer, int $changed) {
        t_2.f($this$Column, "$this$Column");
        if (y_2.L()) {
            y_2.U(-1490339895, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.ActionWidgetView.<anonymous>.<anonymous> (ActionWidgetView.kt:82)");
        }
        basicIconWidgetView(icon, label, s_2.e(p_2.a_5, i_2.l(32)), composer, 0, 0);
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    /**
     * Each render* helper forwards its arguments back to its composable, passing l3_2.a(i | 1) as
     * $changed and i2 unchanged as $default. The trailing composer int is ignored.
     */
    private static final n0_2 renderActionWidgetView(final String label, final int icon, final String description, final q4.a_2 onClick, p_2 modifier, final int i, final int i2, o_2 composer, int i3) {
        actionWidgetView(label, icon, description, onClick, modifier, composer, l3_2.a(i | 1), i2);
        return n0_2.a;
    }

    /**
     * This draws a single row with the title first and a 24-unit icon after it. The modifier is
     * the third parameter, so bit 2 of $default (value 4) marks it as defaulted and fills slot
     * 384.
     */
    private static final void labeledActionWidgetView(final String label, final int icon, p_2 modifier, o_2 composer, final int $changed, final int $default) {
        int $dirty = $changed;
        p_2 modifier2 = modifier;
        o_2 composer2 = composer.q(-638022077);
        if (($changed & 6) == 0) {
            $dirty = (composer2.T(label) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.i(icon) ? 32 : 16;
        }
        int defaultModifier = $default & 4;
        if (defaultModifier != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer2.T(modifier2) ? 256 : 128;
        }
        // 146 is 2+16+128, the low value of the label, icon and modifier slots; 147 adds bit 0.
        // The body is skipped only when all three slots hold that low value and bit 0 is clear.
        if (!composer2.B(($dirty & 147) != 146, $dirty & 1)) {
            composer2.z();
        } else {
            if (defaultModifier != 0) {
                modifier2 = p_2.a_5;
            }
            if (y_2.L()) {
                y_2.U(-638022077, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.LabeledActionWidgetView (ActionWidgetView.kt:98)");
            }
            int vertical = y4.a_2.c.b();
            // Only the vertical alignment argument is set here; the 0 and the default mask 2 leave
            // the horizontal arrangement at the row's default.
            y4.p_2.a(s_2.b(modifier2), 0, vertical, g_2.e(1731945127, true, (t7.q_2) (rowScope, c, changed) -> {
                return labeledActionRowContent(label, icon, (y4.q_2) rowScope, (o_2) c, (Integer) changed);
            }, composer2, 54), composer2, 3072, 2);
            if (y_2.L()) {
                y_2.T();
            }
        }
        final p_2 modifier3 = modifier2;
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderLabeledActionWidgetView(label, icon, modifier3, $changed, $default, (o_2) c, (Integer) changed);
            });
        }
    }

    /**
     * The title gets a modifier through the row scope's a, and the icon follows it at 24 units.
     * Both take their style from titleTextStyle.
     */
    private static final n0_2 labeledActionRowContent(String label, int icon, y4.q_2 $this$Row, o_2 composer, int $changed) {
        t_2.f($this$Row, "$this$Row");
        if (y_2.L()) {
            y_2.U(1731945127, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.LabeledActionWidgetView.<anonymous> (ActionWidgetView.kt:103)");
        }
        c5.h_2.a(label, $this$Row.a(p_2.a_5), titleTextStyle(composer, 0), 1, composer, 3072, 0);
        basicIconWidgetView(icon, label, s_2.e(p_2.a_5, i_2.l(24)), composer, 0, 0);
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    private static final n0_2 renderLabeledActionWidgetView(final String label, final int icon, p_2 modifier, final int i, final int i2, o_2 composer, int i3) {
        labeledActionWidgetView(label, icon, modifier, composer, l3_2.a(i | 1), i2);
        return n0_2.a;
    }

    /**
     * This draws one icon from a resource int, with a description string and a modifier. Slots are
     * 6 for icon, 48 for description and 384 for modifier, and bit 2 of $default marks the
     * modifier as defaulted.
     */
    private static final void basicIconWidgetView(final int icon, final String description, p_2 modifier, o_2 composer, final int $changed, final int $default) {
        int $dirty;
        p_2 modifier2;
        o_2 composer2 = composer.q(64811335);
        if (($changed & 6) == 0) {
            $dirty = (composer2.i(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.T(description) ? 32 : 16;
        }
        int defaultModifier = $default & 4;
        if (defaultModifier != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer2.T(modifier) ? 256 : 128;
        }
        if (!composer2.B(($dirty & 147) != 146, $dirty & 1)) {
            composer2.z();
            // On the skip path the raw modifier is kept, so the re-invocation lambda receives the
            // argument the caller passed.
            modifier2 = modifier;
        } else {
            modifier2 = defaultModifier != 0 ? p_2.a_5 : modifier;
            if (y_2.L()) {
                y_2.U(64811335, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.BasicIconWidgetView (ActionWidgetView.kt:222)");
            }
            // 1008 covers bits 4 to 9, the description and modifier slots. These sit in the same
            // positions in p4.t_2.a's argument list, so they are forwarded unchanged. The value
            // e_2.c is shifted left by 12 and OR'd in, and the tint comes from the theme's c
            // colour through e_2.b.a.
            p4.t_2.a(p4.t_2.b(icon), description, modifier2, 0, e_2.b.a(p4.s_2.a.a(composer2, p4.s_2.b).c()), composer2, ($dirty & 1008) | (e_2.c << 12), 8);
            if (y_2.L()) {
                y_2.T();
            }
        }
        final p_2 modifier3 = modifier2;
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderBasicIconWidgetView(icon, description, modifier3, $changed, $default, (o_2) c, (Integer) changed);
            });
        }
    }

    private static final n0_2 renderBasicIconWidgetView(final int icon, final String description, p_2 modifier, final int i, final int i2, o_2 composer, int i3) {
        basicIconWidgetView(icon, description, modifier, composer, l3_2.a(i | 1), i2);
        return n0_2.a;
    }

    /**
     * This is the large layout: a column holding the title, optional placeholder lines, a spacer,
     * and a bottom row with the description and icon. The modifier is the fourth parameter, so
     * $default bit 3 (value 8) marks it and slot 3072 is filled.
     */
    private static final void expandedActionWidgetView(final String label, final int icon, final String description, p_2 modifier, o_2 composer, final int $changed, final int $default) {
        int $dirty = $changed;
        p_2 modifier2;
        o_2 composer2 = composer.q(1603574388);
        if (($changed & 6) == 0) {
            $dirty = (composer2.T(label) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.i(icon) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.T(description) ? 256 : 128;
        }
        int defaultModifier = $default & 8;
        if (defaultModifier != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= composer2.T(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1170 is 2+16+128+1024 across the four slots; the check works like the one in
        // actionWidgetView.
        if (!composer2.B(($dirty & 1171) != 1170, $dirty & 1)) {
            composer2.z();
        } else {
            if (defaultModifier != 0) {
                modifier2 = p_2.a_5;
            }
            if (y_2.L()) {
                y_2.U(1603574388, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.ExpandedActionWidgetView (ActionWidgetView.kt:119)");
            }
            int horizontal = y4.a_2.c.c();
            y4.c_2.a(s_2.b(modifier2), 0, horizontal, g_2.e(-1520885782, true, (t7.q_2) (columnScope, c, changed) -> {
                return expandedActionWidgetContent(label, description, icon, (d_2) columnScope, (o_2) c, (Integer) changed);
            }, composer2, 54), composer2, 3072, 2);
            if (y_2.L()) {
                y_2.T();
            }
        }
        final p_2 modifier3 = modifier2;
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderExpandedActionWidgetView(label, icon, description, modifier3, $changed, $default, (o_2) c, (Integer) changed);
            });
        }
    }

    /**
     * The size is read again here rather than passed down, so the placeholder decision uses the
     * same value that actionWidgetContent branched on.
     */
    private static final n0_2 expandedActionWidgetContent(final String label, final String description, final int icon, d_2 $this$Column, o_2 composer, int $changed) {
        t_2.f($this$Column, "$this$Column");
        if (y_2.L()) {
            y_2.U(-1520885782, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.ExpandedActionWidgetView.<anonymous> (ActionWidgetView.kt:121)");
        }
        long size = ((l_2) composer.s(h_2.d())).k();
        c5.h_2.a(label, null, titleTextStyle(composer, 0), 1, composer, 3072, 2);
        // Placeholder lines only when the widget is tall enough
        if (i_2.k(l_2.g(size), i_2.l(128)) >= 0) {
            composer.U(-1098173257);
            skeletonLinesView(null, composer, 0, 1);
        } else {
            // This branch has no content but still calls U under its own key, so the single K
            // after the if/else is matched on both paths.
            composer.U(-1101725640);
        }
        composer.K();
        // This spacer is sized through the column scope's a and separates the title block from the
        // bottom row.
        y4.t_2.a($this$Column.a(p_2.a_5), composer, 0, 0);
        int vertical = y4.a_2.c.b();
        // The bottom row fills the width through s_2.c and is padded by 5 through y4.n_2.b.
        y4.p_2.a(y4.n_2.b(s_2.c(p_2.a_5), i_2.l(5)), 0, vertical, g_2.e(1383638606, true, (t7.q_2) (rowScope, c, changed) -> {
            return expandedActionRowContent(description, icon, label, (y4.q_2) rowScope, (o_2) c, (Integer) changed);
        }, composer, 54), composer, 3072, 2);
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    private static final n0_2 expandedActionRowContent(String description, int icon, String label, y4.q_2 $this$Row, o_2 composer, int $changed) {
        t_2.f($this$Row, "$this$Row");
        if (y_2.L()) {
            y_2.U(1383638606, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.ExpandedActionWidgetView.<anonymous>.<anonymous> (ActionWidgetView.kt:137)");
        }
        // When the description is null or ta.q_2.h0 accepts it, a spacer takes the description's
        // place. This keeps the icon in the same row position either way.
        if (description == null || ta.q_2.h0(description)) {
            composer.U(1176903057);
            y4.t_2.a($this$Row.a(p_2.a_5), composer, 0, 0);
            composer.K();
        } else {
            composer.U(1176629544);
            // The description is drawn in the theme's b colour at size 12, with the same 1
            // argument used for the title.
            c5.h_2.a(description, $this$Row.a(p_2.a_5), new c5.i_2(p4.s_2.a.a(composer, p4.s_2.b).b(), x_2.b(g3.y_2.e(12.0F)), null, null, null, null, null, 124, null), 1, composer, 3072, 0);
            composer.K();
        }
        basicIconWidgetView(icon, label, s_2.e(p_2.a_5, i_2.l(24)), composer, 0, 0);
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    private static final n0_2 renderExpandedActionWidgetView(final String label, final int icon, final String description, p_2 modifier, final int i, final int i2, o_2 composer, int i3) {
        expandedActionWidgetView(label, icon, description, modifier, composer, l3_2.a(i | 1), i2);
        return n0_2.a;
    }

    /**
     * This draws two or three rounded placeholder bars. The modifier is the only parameter, so its
     * slot is 6, bit 0 of $default marks it as defaulted, and the skip check is the same as in
     * actionWidgetContent.
     */
    private static final void skeletonLinesView(p_2 modifier, o_2 composer, final int $changed, final int $default) {
        int $dirty = $changed;
        p_2 modifier2;
        o_2 composer2 = composer.q(-646958994);
        int defaultModifier = $default & 1;
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (composer2.T(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (!composer2.B(($dirty & 3) != 2, $dirty & 1)) {
            composer2.z();
        } else {
            if (defaultModifier != 0) {
                modifier2 = p_2.a_5;
            }
            if (y_2.L()) {
                y_2.U(-646958994, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.SkeletonLinesView (ActionWidgetView.kt:160)");
            }
            final float lineHeight = i_2.l(10);
            final float cornerRadius = i_2.l(4);
            final float gap = i_2.l(6);
            // The bar colour comes from the theme's d colour. Together with the 10-unit height,
            // 4-unit corner radius and 6-unit gap, it is passed to every bar.
            final a_2 color = p4.s_2.a.a(composer2, p4.s_2.b).d();
            // For example, a g value of 200 gives 3 lines and 150 gives 2. The value 180 itself
            // counts as tall, since the comparison is >= 0.
            final int lineCount = i_2.k(l_2.g(((l_2) composer2.s(h_2.d())).k()), i_2.l(180)) >= 0 ? 3 : 2;
            int horizontal = y4.a_2.c.c();
            // The column fills the width and gets 12 as the second padding argument of y4.n_2.d,
            // with 0 for the first.
            y4.c_2.a(y4.n_2.d(s_2.c(modifier2), 0.0F, i_2.l(12), 1, null), 0, horizontal, g_2.e(370172472, true, (t7.q_2) (columnScope, c, changed) -> {
                return skeletonLinesContent(lineHeight, cornerRadius, color, gap, lineCount, (d_2) columnScope, (o_2) c, (Integer) changed);
            }, composer2, 54), composer2, 3072, 2);
            if (y_2.L()) {
                y_2.T();
            }
        }
        final p_2 modifier3 = modifier2;
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderSkeletonLinesView(modifier3, $changed, $default, (o_2) c, (Integer) changed);
            });
        }
    }

    private static final n0_2 skeletonLinesContent(float lineHeight, float cornerRadius, a_2 color, float gap, int lineCount, d_2 $this$Column, o_2 composer, int $changed) {
        t_2.f($this$Column, "$this$Column");
        if (y_2.L()) {
            y_2.U(370172472, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.SkeletonLinesView.<anonymous> (ActionWidgetView.kt:173)");
        }
        // 438 is 6+48+384, which fills the slots of widthFraction, lineHeight and cornerRadius.
        // That leaves only color for skeletonLine to check.
        skeletonLine(0.875F, lineHeight, cornerRadius, color, composer, 438);
        y4.t_2.a(s_2.d(p_2.a_5, gap), composer, 0, 0);
        skeletonLine(1.0F, lineHeight, cornerRadius, color, composer, 438);
        // With lineCount 3, the bars are 87.5%, 100% and 75% wide, separated by two gaps; with 2,
        // the 75% bar and its gap are left out.
        if (lineCount >= 3) {
            composer.U(-1667620643);
            y4.t_2.a(s_2.d(p_2.a_5, gap), composer, 0, 0);
            skeletonLine(0.75F, lineHeight, cornerRadius, color, composer, 438);
        } else {
            composer.U(-1672630646);
        }
        composer.K();
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    private static final n0_2 renderSkeletonLinesView(p_2 modifier, int i, int i2, o_2 composer, int i3) {
        skeletonLinesView(modifier, composer, l3_2.a(i | 1), i2);
        return n0_2.a;
    }

    /**
     * This draws one bar. It has no $default and no modifier parameter; the four slots are 6, 48,
     * 384 and 3072, and the skip mask 1171 matches the one in expandedActionWidgetView.
     */
    private static final void skeletonLine(final float widthFraction, final float lineHeight, final float cornerRadius, final a_2 color, o_2 composer, final int $changed) {
        int $dirty;
        o_2 composer2 = composer.q(190146351);
        if (($changed & 6) == 0) {
            $dirty = (composer2.h(widthFraction) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.h(lineHeight) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.h(cornerRadius) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.l(color) ? 2048 : 1024;
        }
        if (!composer2.B(($dirty & 1171) != 1170, $dirty & 1)) {
            composer2.z();
        } else {
            if (y_2.L()) {
                y_2.U(190146351, $dirty, -1, "md.obsidian.entrypoints.ui.compose.glance.SkeletonLine (ActionWidgetView.kt:194)");
            }
            // A fraction of 1.0 or more skips the row and draws one box that fills the width,
            // using fullLineContent as its content.
            if (widthFraction >= 1.0F) {
                composer2.U(-411796595);
                b_2.a(r4.p_2.b(c_2.a(s_2.d(s_2.c(p_2.a_5), lineHeight), color), cornerRadius), null, ActionWidgetViewSingletons.INSTANCE.fullLineContent(), composer2, 384, 2);
                composer2.K();
            } else {
                // A shorter line: the bar is followed by a spacer for the remaining width
                composer2.U(-411620608);
                y4.p_2.a(s_2.c(p_2.a_5), 0, 0, g_2.e(931671335, true, (t7.q_2) (rowScope, c, changed) -> {
                    return skeletonLineContent(lineHeight, color, cornerRadius, widthFraction, (y4.q_2) rowScope, (o_2) c, (Integer) changed);
                }, composer2, 54), composer2, 3072, 6);
                composer2.K();
            }
            if (y_2.L()) {
                y_2.T();
            }
        }
        g4_2 scope = composer2.x();
        if (scope != null) {
            scope.a((c, changed) -> {
                return renderSkeletonLine(widthFraction, lineHeight, cornerRadius, color, $changed, (o_2) c, (Integer) changed);
            });
        }
    }

    private static final n0_2 skeletonLineContent(float lineHeight, a_2 color, float cornerRadius, float widthFraction, y4.q_2 $this$Row, o_2 composer, int $changed) {
        t_2.f($this$Row, "$this$Row");
        if (y_2.L()) {
            y_2.U(931671335, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.SkeletonLine.<anonymous> (ActionWidgetView.kt:205)");
        }
        b_2.a(r4.p_2.b(c_2.a(s_2.d($this$Row.a(p_2.a_5), lineHeight), color), cornerRadius), null, ActionWidgetViewSingletons.INSTANCE.lineSegmentContent(), composer, 384, 2);
        // The spacer width is (1 - widthFraction) times l_2.h of the whole size read from h_2.d(),
        // not of the row. For example, with fraction 0.75 and h of 200, the spacer is 50 and the
        // bar takes the rest of the row.
        y4.t_2.a(s_2.f(p_2.a_5, i_2.l((1.0F - widthFraction) * l_2.h(((l_2) composer.s(h_2.d())).k()))), composer, 0, 0);
        if (y_2.L()) {
            y_2.T();
        }
        return n0_2.a;
    }

    private static final n0_2 renderSkeletonLine(final float widthFraction, final float lineHeight, final float cornerRadius, final a_2 color, final int i, o_2 composer, int i2) {
        skeletonLine(widthFraction, lineHeight, cornerRadius, color, composer, l3_2.a(i | 1));
        return n0_2.a;
    }

    /**
     * This builds the title style used by both the labeled row and the expanded column. It uses
     * the theme's a colour, size 16, and the weight from c5.d_2.c(c5.d_2.b.a()); the remaining
     * arguments are left at their defaults by mask 120.
     */
    private static final c5.i_2 titleTextStyle(o_2 composer, int $changed) {
        if (y_2.L()) {
            y_2.U(1034727880, $changed, -1, "md.obsidian.entrypoints.ui.compose.glance.titleTextStyle (ActionWidgetView.kt:232)");
        }
        c5.i_2 textStyle = new c5.i_2(p4.s_2.a.a(composer, p4.s_2.b).a(), x_2.b(g3.y_2.e(16.0F)), c5.d_2.c(c5.d_2.b.a()), null, null, null, null, 120, null);
        if (y_2.L()) {
            y_2.T();
        }
        return textStyle;
    }
}
