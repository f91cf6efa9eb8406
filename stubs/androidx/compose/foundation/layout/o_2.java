package androidx.compose.foundation.layout;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.PaddingKt. */
@Real("androidx.compose.foundation.layout.PaddingKt")
public class o_2 {
    @Real("padding-VpY3zN4")
    public static native n_2 n(n_2 modifier, float horizontal, float vertical);

    @Real("padding-VpY3zN4$default")
    public static native n_2 o(n_2 modifier, float horizontal, float vertical, int mask, Object marker);

    @Real("padding-qDBjuR0")
    public static native n_2 p(n_2 modifier, float start, float top, float end, float bottom);
}
