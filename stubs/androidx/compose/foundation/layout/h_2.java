package androidx.compose.foundation.layout;

import l1.e_2;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.BoxScopeInstance. */
@Real("androidx.compose.foundation.layout.BoxScopeInstance")
public class h_2 implements b0.g_2 {
    /**
     * Left null in this stub, unlike the library's non-null INSTANCE.
     */
    @Real("INSTANCE")
    public static h_2 a;

    @Real("align")
    public native n_2 a(n_2 modifier, e_2 alignment);
}
