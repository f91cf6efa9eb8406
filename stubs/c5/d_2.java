package c5;

import stub.Real;

/** Stub: androidx.glance.text.FontWeight. */
@Real("androidx.glance.text.FontWeight")
public class d_2 {
    /**
     * Left null here, unlike FontWeight's non-null Companion.
     */
    @Real("Companion")
    public static a_2 b;

    @Real("box-impl")
    public static native d_2 c(int value);

    /** Stub: FontWeight.Companion. */
    @Real("androidx.glance.text.FontWeight$Companion")
    public static final class a_2 {
        @Real("getBold-WjrlUT0")
        public native int a();
    }
}
