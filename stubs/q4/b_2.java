package q4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.action.ActionKt. */
@Real("androidx.glance.action.ActionKt")
public class b_2 {
    @Real("clickable")
    public static native p_2 a(p_2 modifier, a_2 onClick);
}
