package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.SpacerKt. */
@Real("androidx.glance.layout.SpacerKt")
public class t_2 {
    /**
     * Native with no Java body, unlike Glance's Spacer, which adds empty space to the layout.
     */
    @Real("Spacer")
    public static native void a(p_2 modifier, y0.o_2 composer, int changed, int defaults);
}
