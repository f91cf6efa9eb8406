package y4;

import stub.Real;

/** Stub: androidx.glance.layout.Alignment. */
@Real("androidx.glance.layout.Alignment")
public class a_2 {
    /**
     * Null here, unlike Glance's Alignment.Companion.
     */
    @Real("Companion")
    public static a_3 c;

    /** Stub: Alignment.Companion. */
    @Real("androidx.glance.layout.Alignment$Companion")
    public static final class a_3 {
        @Real("getCenterHorizontally-PGIyAqw")
        public native int a();

        @Real("getCenterVertically-mnfRV0w")
        public native int b();

        @Real("getStart-PGIyAqw")
        public native int c();
    }
}
