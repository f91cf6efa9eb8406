package p4;

import stub.Real;

/** Stub: androidx.glance.GlanceTheme. */
@Real("androidx.glance.GlanceTheme")
public class s_2 {
    /**
     * Left null here, unlike GlanceTheme.INSTANCE, which holds the object.
     */
    @Real("INSTANCE")
    public static s_2 a;

    @Real("$stable")
    public static int b;

    @Real("getColors")
    public native ColorProviders a(y0.o_2 composer, int changed);

    /** Stub: androidx.glance.color.ColorProviders. */
    @Real("androidx.glance.color.ColorProviders")
    public static final class ColorProviders {
        @Real("getOnSurface")
        public native d5.a_2 a();

        @Real("getOnSurfaceVariant")
        public native d5.a_2 b();

        @Real("getPrimary")
        public native d5.a_2 c();

        @Real("getSurfaceVariant")
        public native d5.a_2 d();
    }
}
