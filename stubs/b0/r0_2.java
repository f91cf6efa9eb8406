package b0;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.RowScope$DefaultImpls. */
@Real("androidx.compose.foundation.layout.RowScope$DefaultImpls")
public class r0_2 {
    @Real("weight$default")
    public static native n_2 a(s0_2 scope, n_2 modifier, float weight, boolean fill, int mask, Object marker);
}
