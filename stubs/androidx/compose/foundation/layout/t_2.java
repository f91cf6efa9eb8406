package androidx.compose.foundation.layout;

import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.SizeKt. */
@Real("androidx.compose.foundation.layout.SizeKt")
public class t_2 {
    @Real("fillMaxSize$default")
    public static native n_2 d(n_2 modifier, float fraction, int mask, Object marker);

    @Real("fillMaxWidth$default")
    public static native n_2 f(n_2 modifier, float fraction, int mask, Object marker);

    @Real("size-3ABfNKs")
    public static native n_2 m(n_2 modifier, float size);
}
