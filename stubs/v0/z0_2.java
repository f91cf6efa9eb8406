package v0;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.ListItemKt. */
@Real("androidx.compose.material3.ListItemKt")
public class z0_2 {
    @Real("ListItem-HXNGIdc")
    public static native void f(t7.p_2 headlineContent, n_2 modifier, t7.p_2 overlineContent, t7.p_2 supportingContent,
            t7.p_2 leadingContent, t7.p_2 trailingContent, s0_2 colors, float tonalElevation, float shadowElevation,
            y0.o_2 composer, int changed, int defaults);
}
