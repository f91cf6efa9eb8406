package v0;

import u2.x2_2;

import stub.Real;

/** Stub: androidx.compose.material3.MaterialTheme. */
@Real("androidx.compose.material3.MaterialTheme")
public class c1_2 {
    /**
     * Left null in this stub, unlike MaterialTheme.INSTANCE, which holds the object.
     */
    @Real("INSTANCE")
    public static c1_2 a;

    @Real("$stable")
    public static int b;

    @Real("getColorScheme")
    public native ColorScheme a(y0.o_2 composer, int changed);

    @Real("getTypography")
    public native Typography e(y0.o_2 composer, int changed);

    /** Stub: ColorScheme. */
    @Real("androidx.compose.material3.ColorScheme")
    public static final class ColorScheme {
        @Real("getSurface-0d7_KjU")
        public native long P();

        @Real("getOnSurfaceVariant-0d7_KjU")
        public native long z();

        @Real("getPrimary-0d7_KjU")
        public native long G();
    }

    /** Stub: Typography. */
    @Real("androidx.compose.material3.Typography")
    public static final class Typography {
        @Real("getBodyLarge")
        public native x2_2 a();

        @Real("getBodyMedium")
        public native x2_2 c();

        @Real("getBodySmall")
        public native x2_2 e();

        @Real("getLabelMedium")
        public native x2_2 u();

        @Real("getTitleLarge")
        public native x2_2 y();
    }
}
