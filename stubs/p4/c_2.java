package p4;

import stub.Real;

/** Stub: androidx.glance.BackgroundKt. */
@Real("androidx.glance.BackgroundKt")
public class c_2 {
    @Real("background")
    public static native p_2 a(p_2 modifier, d5.a_2 colorProvider);
}
