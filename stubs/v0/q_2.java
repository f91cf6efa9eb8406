package v0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.ui.graphics.Shape;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.ButtonKt. */
@Real("androidx.compose.material3.ButtonKt")
public class q_2 {
    @Real("TextButton")
    public static native void g(t7.a_2 onClick, n_2 modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, t7.q_2 content, y0.o_2 composer, int changed, int defaults);
}
