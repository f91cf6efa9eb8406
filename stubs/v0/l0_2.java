package v0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.ui.graphics.Shape;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.IconButtonKt. */
@Real("androidx.compose.material3.IconButtonKt")
public class l0_2 {
    @Real("IconButton")
    public static native void c(t7.a_2 onClick, n_2 modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Shape shape, t7.p_2 content, y0.o_2 composer, int changed,
            int defaults);
}
