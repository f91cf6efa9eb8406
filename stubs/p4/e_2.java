package p4;

import stub.Real;

/** Stub: androidx.glance.ColorFilter. */
@Real("androidx.glance.ColorFilter")
public class e_2 {
    /**
     * Null here, unlike the real Companion.
     */
    @Real("Companion")
    public static a_2 b;

    @Real("$stable")
    public static int c;

    /** Stub: ColorFilter.Companion. */
    @Real("androidx.glance.ColorFilter$Companion")
    public static final class a_2 {
        @Real("tint")
        public native e_2 a(d5.a_2 colorProvider);
    }
}
