package b0;

import androidx.compose.foundation.layout.WindowInsets;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.WindowInsets_androidKt. */
@Real("androidx.compose.foundation.layout.WindowInsets_androidKt")
public class i1_2 {
    @Real("getSafeDrawing")
    public static native a1_2 c(WindowInsets.Companion companion, y0.o_2 composer, int changed);
}
