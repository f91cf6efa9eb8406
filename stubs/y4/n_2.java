package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.PaddingKt. */
@Real("androidx.glance.layout.PaddingKt")
public class n_2 {
    /**
     * Native with no Java body, unlike Glance, which returns the modifier with padding added.
     */
    @Real("padding-3ABfNKs")
    public static native p_2 b(p_2 modifier, float all);

    @Real("padding-VpY3zN4$default")
    public static native p_2 d(p_2 modifier, float horizontal, float vertical, int mask, Object marker);

    @Real("padding-qDBjuR0")
    public static native p_2 e(p_2 modifier, float start, float top, float end, float bottom);
}
