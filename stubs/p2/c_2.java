package p2;

import androidx.compose.ui.graphics.painter.Painter;

import stub.Real;

/** Stub: androidx.compose.ui.res.PainterResources_androidKt. */
@Real("androidx.compose.ui.res.PainterResources_androidKt")
public class c_2 {
    @Real("painterResource")
    public static native Painter c(int id, y0.o_2 composer, int changed);
}
