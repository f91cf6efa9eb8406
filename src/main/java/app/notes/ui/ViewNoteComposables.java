/*
 * Holds nine composable bodies, each wrapped into a static p_2 or q_2 lambda by g_2.c and exposed
 * through getters on the INSTANCE singleton. Each lambda is created with the same integer key that
 * its body passes to y_2.U. Every body follows one pattern: it asks composer.B whether to run,
 * brackets its work with y_2.U and y_2.T when y_2.L() is true, calls composer.z() otherwise, and
 * returns n0_2.a. The bodies pass resource strings to v5_2.g, pass p2.c_2.c results to o0_2.c, or
 * build one laid-out row.
 */
package app.notes.ui;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.h_2;

import b0.s0_2;

import d0.e_2;

import g1.g_2;

import g3.i_2;

import g7.n0_2;

import i2.e0_2;

import java.util.Objects;

import ob.d_2;

import p2.f_2;

import t7.p_2;
import t7.q_2;

import u2.x2_2;

import u7.t_2;

import v0.c1_2;
import v0.o0_2;
import v0.v5_2;

import y0.k0_2;
import y0.o_2;
import y0.r5_2;
import y0.y_2;

// Composable lambdas used by the note view configuration screen.
public final class ViewNoteComposables {

    /**
     * Singleton receiver for the getters; the lambdas themselves are static and shared by all
     * callers.
     */
    public static final ViewNoteComposables INSTANCE = new ViewNoteComposables();

    /**
     * The key given to g_2.c here matches the one buttonContent passes to y_2.U; every field below
     * pairs with its body the same way.
     */
    private static q_2 buttonLambda = g_2.c(-690762405, false,
            (q_2) (scope, composer, changed) -> buttonContent((s0_2) scope, (o_2) composer, (Integer) changed));

    private static p_2 emptyStateLambda = g_2.c(-400392732, false,
            (p_2) (composer, changed) -> emptyStateContent((o_2) composer, (Integer) changed));

    private static p_2 titleLambda = g_2.c(-1809696747, false,
            (p_2) (composer, changed) -> titleContent((o_2) composer, (Integer) changed));

    private static p_2 captionLambda = g_2.c(718466968, false,
            (p_2) (composer, changed) -> captionContent((o_2) composer, (Integer) changed));

    /**
     * The q_2 lambdas take a receiver as their first argument, which is cast to s0_2 or e_2 before
     * the body sees it.
     */
    private static q_2 itemLabelLambda = g_2.c(-2064334162, false,
            (q_2) (item, composer, changed) -> itemLabelContent((e_2) item, (o_2) composer, (Integer) changed));

    private static q_2 itemRowLambda = g_2.c(1759862738, false,
            (q_2) (item, composer, changed) -> itemRowContent((e_2) item, (o_2) composer, (Integer) changed));

    private static p_2 footerLambda = g_2.c(-12890159, false,
            (p_2) (composer, changed) -> footerContent((o_2) composer, (Integer) changed));

    private static p_2 bottomBarLambda = g_2.c(2106191345, false,
            (p_2) (composer, changed) -> bottomBarContent((o_2) composer, (Integer) changed));

    private static p_2 dividerLambda = g_2.c(976083065, false,
            (p_2) (composer, changed) -> dividerContent((o_2) composer, (Integer) changed));

    /**
     * After t_2.f checks the scope, the skip test masks changed with 17 and compares it to 16. So
     * changed=16 passes false to composer.B, while changed=0 or 17 passes true.
     */
    private static final n0_2 buttonContent(s0_2 scope, o_2 composer, int changed) {
        t_2.f(scope, "$this$Button");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-690762405, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$-690762405.<anonymous> (ViewNoteConfigActivity.kt:332)");
            }
            v5_2.g(f_2.a(d_2.D, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    /**
     * The test masks changed with 3. Changed=2 gives 2 & 3 == 2, so false is passed, while 0, 1 or
     * 3 pass true. The low bit of changed is always the second argument.
     */
    private static final n0_2 titleContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1809696747, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$-1809696747.<anonymous> (ViewNoteConfigActivity.kt:414)");
            }
            v5_2.g(f_2.a(d_2.j, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    /**
     * Only the trace begin and end calls run here, so this body emits no content between them.
     */
    private static final n0_2 emptyStateContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-400392732, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$-400392732.<anonymous> (ViewNoteConfigActivity.kt:382)");
            }
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    /**
     * Same as titleContent except that a theme colour, c1_2.a.a(...).z(), is passed as the third
     * argument to v5_2.g.
     */
    private static final n0_2 captionContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(718466968, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$718466968.<anonymous> (ViewNoteConfigActivity.kt:416)");
            }
            v5_2.g(f_2.a(d_2.k, composer, 0), null, c1_2.a.a(composer, c1_2.b).z(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    private static final n0_2 itemLabelContent(e_2 item, o_2 composer, int changed) {
        t_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-2064334162, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$-2064334162.<anonymous> (ViewNoteConfigActivity.kt:439)");
            }
            // Text comes from resource d_2.F, the style from theme.e(...).u() and the colour from
            // theme.a(...).z(). Its modifier is built by o_2.n from l1.n_2.a_5 with i_2.l(16) and
            // i_2.l(8).
            String text = f_2.a(d_2.F, composer, 0);
            c1_2 theme = c1_2.a;
            int themeKey = c1_2.b;
            x2_2 style = theme.e(composer, themeKey).u();
            long color = theme.a(composer, themeKey).z();
            v5_2.g(text, androidx.compose.foundation.layout.o_2.n(l1.n_2.a_5, i_2.l(16), i_2.l(8)), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    private static final n0_2 itemRowContent(e_2 item, o_2 composer, int changed) {
        t_2.f(item, "$this$item");
        // When changed & 6 is 0, bit 4 or bit 2 is filled in from composer.T(item). For example,
        // changed=0 with T false becomes 2, and 2 & 19 = 2 is not 18, so the body runs. Changed=18
        // skips the fill, and 18 & 19 == 18 passes false.
        if ((changed & 6) == 0) {
            changed |= composer.T(item) ? 4 : 2;
        }
        if (composer.B((changed & 19) != 18, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1759862738, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$1759862738.<anonymous> (ViewNoteConfigActivity.kt:448)");
            }
            // Opens a layout node whose policy comes from c_2.i with this alignment. Its modifier
            // applies d0.d_2.a to item, then o_2.o with i_2.l(32).
            l1.e_2 alignment = l1.e_2.a.e();
            l1.n_2 modifier = androidx.compose.foundation.layout.o_2.o(d0.d_2.a(item, l1.n_2.a_5, 0.0f, 1, null), 0.0f, i_2.l(32), 1, null);
            e0_2 policy = c_2.i(alignment, false);
            int keyHash = Long.hashCode(y0.i_2.b(composer, 0));
            k0_2 locals = composer.F();
            l1.n_2 fullModifier = l1.k_2.e(composer, modifier);
            k2.g_2.a_2 nodeOps = k2.g_2.c_4;
            t7.a_2 create = nodeOps.a();
            // y0.i_2.d() is called when composer.v() is null, before the node is started.
            if (!Objects.nonNull(composer.v())) {
                y0.i_2.d();
            }
            // composer.t() starts the node and composer.R() near the end closes it; the child text
            // call sits between them, after the node's properties are set.
            composer.t();
            // When composer.m() is true a new node is made from create; otherwise composer.H() is
            // called instead.
            if (composer.m()) {
                composer.C(create);
            } else {
                composer.H();
            }
            o_2 updater = r5_2.a(composer);
            r5_2.b(updater, policy, nodeOps.c());
            r5_2.b(updater, locals, nodeOps.e());
            p_2 setKeyHash = nodeOps.b();
            // The key hash is written only if updater.m() is true or the stored f() value differs,
            // so a later pass with the same hash skips both L and I.
            if (updater.m() || !t_2.b(updater.f(), Integer.valueOf(keyHash))) {
                updater.L(Integer.valueOf(keyHash));
                updater.I(Integer.valueOf(keyHash), setKeyHash);
            }
            r5_2.b(updater, fullModifier, nodeOps.d());
            h_2 boxScope = h_2.a;
            String text = f_2.a(d_2.t, composer, 0);
            c1_2 theme = c1_2.a;
            int themeKey = c1_2.b;
            x2_2 style = theme.e(composer, themeKey).c();
            v5_2.g(text, null, theme.a(composer, themeKey).z(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
            // Closes the node opened by composer.t() after its text child has been emitted.
            composer.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    private static final n0_2 footerContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-12890159, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$-12890159.<anonymous> (ViewNoteConfigActivity.kt:535)");
            }
            // Footer icon uses resource ob.a_2.g and the theme colour z().
            o0_2.c(p2.c_2.c(ob.a_2.g, composer, 0), null, null, c1_2.a.a(composer, c1_2.b).z(), composer, 48, 4);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    private static final n0_2 bottomBarContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(2106191345, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$2106191345.<anonymous> (ViewNoteConfigActivity.kt:558)");
            }
            // bottomBarContent and dividerContent have identical bodies, both using resource
            // ob.a_2.d and the theme colour G(); they differ only in their key.
            o0_2.c(p2.c_2.c(ob.a_2.d, composer, 0), null, null, c1_2.a.a(composer, c1_2.b).G(), composer, 48, 4);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    private static final n0_2 dividerContent(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(976083065, changed, -1, "md.obsidian.entrypoints.ui.activity.view_note.ComposableSingletons$ViewNoteConfigActivityKt.lambda$976083065.<anonymous> (ViewNoteConfigActivity.kt:599)");
            }
            o0_2.c(p2.c_2.c(ob.a_2.d, composer, 0), null, null, c1_2.a.a(composer, c1_2.b).G(), composer, 48, 4);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return n0_2.a;
    }

    /**
     * Each getter returns the static lambda built at class initialization, so repeated calls
     * return the same object.
     */
    public final q_2 getButtonLambda() {
        return buttonLambda;
    }

    public final p_2 getCaptionLambda() {
        return captionLambda;
    }

    public final p_2 getDividerLambda() {
        return dividerLambda;
    }

    public final p_2 getEmptyStateLambda() {
        return emptyStateLambda;
    }

    public final p_2 getFooterLambda() {
        return footerLambda;
    }

    public final q_2 getItemLabelLambda() {
        return itemLabelLambda;
    }

    public final q_2 getItemRowLambda() {
        return itemRowLambda;
    }

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    public final p_2 getBottomBarLambda() {
        return bottomBarLambda;
    }
}
