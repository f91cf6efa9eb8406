package v0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.SurfaceKt. */
@Real("androidx.compose.material3.SurfaceKt")
public class z4_2 {
    @Real("Surface-T9BRK9s")
    public static native void c(n_2 modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, t7.p_2 content, y0.o_2 composer, int changed, int defaults);
}
