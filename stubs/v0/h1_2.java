package v0;

import androidx.compose.material3.Shapes;

import stub.Real;

/** Stub: androidx.compose.material3.MaterialThemeKt. */
@Real("androidx.compose.material3.MaterialThemeKt")
public class h1_2 {
    @Real("MaterialTheme")
    public static native void g(c1_2.ColorScheme colorScheme, Shapes shapes, c1_2.Typography typography, t7.p_2 content,
            y0.o_2 composer, int changed, int defaults);
}
