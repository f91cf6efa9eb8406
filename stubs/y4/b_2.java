package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.BoxKt. */
@Real("androidx.glance.layout.BoxKt")
public class b_2 {
    /**
     * Native with no Java body, unlike Glance's Box, which lays out its content.
     */
    @Real("Box")
    public static native void a(p_2 modifier, a_2 contentAlignment, t7.p_2 content, y0.o_2 composer, int changed, int defaults);
}
