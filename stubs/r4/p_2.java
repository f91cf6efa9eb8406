package r4;

import stub.Real;

/** Stub: androidx.glance.appwidget.CornerRadiusKt. */
@Real("androidx.glance.appwidget.CornerRadiusKt")
public class p_2 {
    @Real("cornerRadius-3ABfNKs")
    public static native p4.p_2 b(p4.p_2 modifier, float radius);
}
