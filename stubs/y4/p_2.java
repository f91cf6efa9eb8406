package y4;

import stub.Real;

/** Stub: androidx.glance.layout.RowKt. */
@Real("androidx.glance.layout.RowKt")
public class p_2 {
    /**
     * Native with no Java body, unlike Glance's Row, which lays out its children.
     */
    @Real("Row-lMAjyxE")
    public static native void a(p4.p_2 modifier, int horizontalAlignment, int verticalAlignment, t7.q_2 content,
            y0.o_2 composer, int changed, int defaults);
}
