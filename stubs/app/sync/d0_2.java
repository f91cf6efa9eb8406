package app.sync;

import stub.Real;

/** Stub: androidx.compose.foundation.DarkThemeKt. */
@Real("androidx.compose.foundation.DarkThemeKt")
public class d0_2 {
    @Real("isSystemInDarkTheme")
    public static native boolean a(y0.o_2 composer, int changed);
}
