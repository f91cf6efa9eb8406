package c5;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.text.TextKt. */
@Real("androidx.glance.text.TextKt")
public class h_2 {
    @Real("Text")
    public static native void a(String text, p_2 modifier, i_2 style, int maxLines, y0.o_2 composer, int changed, int defaults);
}
