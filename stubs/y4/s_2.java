package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.SizeModifiersKt. */
@Real("androidx.glance.layout.SizeModifiersKt")
public class s_2 {
    /**
     * Native with no Java body, unlike Glance, which returns the modifier with the size setting
     * added.
     */
    @Real("fillMaxSize")
    public static native p_2 b(p_2 modifier);

    @Real("fillMaxWidth")
    public static native p_2 c(p_2 modifier);

    @Real("height-3ABfNKs")
    public static native p_2 d(p_2 modifier, float height);

    @Real("size-3ABfNKs")
    public static native p_2 e(p_2 modifier, float size);

    @Real("width-3ABfNKs")
    public static native p_2 f(p_2 modifier, float width);
}
