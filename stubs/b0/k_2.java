package b0;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.ColumnScope$DefaultImpls. */
@Real("androidx.compose.foundation.layout.ColumnScope$DefaultImpls")
public class k_2 {
    @Real("weight$default")
    public static native n_2 a(l_2 scope, n_2 modifier, float weight, boolean fill, int mask, Object marker);
}
