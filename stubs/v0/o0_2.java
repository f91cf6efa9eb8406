package v0;

import androidx.compose.ui.graphics.painter.Painter;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.IconKt. */
@Real("androidx.compose.material3.IconKt")
public class o0_2 {
    @Real("Icon-ww6aTOc")
    public static native void c(Painter painter, String contentDescription, n_2 modifier, long tint, y0.o_2 composer,
            int changed, int defaults);
}
