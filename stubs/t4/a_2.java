package t4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.appwidget.components.ScaffoldKt. */
@Real("androidx.glance.appwidget.components.ScaffoldKt")
public class a_2 {
    @Real("Scaffold-hGBTI10")
    public static native void a(p_2 modifier, t7.p_2 titleBar, d5.a_2 backgroundColor, float horizontalPadding,
            t7.p_2 content, y0.o_2 composer, int changed, int defaults);
}
