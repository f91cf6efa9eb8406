package v0;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.DividerKt. */
@Real("androidx.compose.material3.DividerKt")
public class g0_2 {
    @Real("HorizontalDivider-9IZ8Weo")
    public static native void c(n_2 modifier, float thickness, long color, y0.o_2 composer, int changed, int defaults);
}
