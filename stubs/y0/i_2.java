package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.ComposablesKt. */
@Real("androidx.compose.runtime.ComposablesKt")
public class i_2 {
    @Real("getCurrentCompositeKeyHashCode")
    public static native long b(o_2 composer, int changed);

    @Real("invalidApplier")
    public static native void d();
}
