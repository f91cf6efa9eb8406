package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.ColumnKt. */
@Real("androidx.glance.layout.ColumnKt")
public class c_2 {
    /**
     * Native with no Java body, unlike Glance's Column, which lays out its children.
     */
    @Real("Column-K4GKKTE")
    public static native void a(p_2 modifier, int verticalAlignment, int horizontalAlignment, t7.q_2 content,
            y0.o_2 composer, int changed, int defaults);
}
