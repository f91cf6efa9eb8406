package androidx.compose.foundation.layout;

import i2.e0_2;
import l1.e_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.BoxKt. */
@Real("androidx.compose.foundation.layout.BoxKt")
public class c_2 {
    @Real("maybeCachedBoxMeasurePolicy")
    public static native e0_2 i(e_2 alignment, boolean propagateMinConstraints);
}
