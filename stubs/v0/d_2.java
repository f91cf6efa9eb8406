package v0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.AndroidMenu_androidKt. */
@Real("androidx.compose.material3.AndroidMenu_androidKt")
public class d_2 {
    @Real("DropdownMenu-IlH_yew")
    public static native void d(boolean expanded, t7.a_2 onDismissRequest, n_2 modifier, long offset, ScrollState scrollState,
            PopupProperties properties, Shape shape, long containerColor, float tonalElevation, float shadowElevation,
            BorderStroke border, t7.q_2 content, y0.o_2 composer, int changed, int changed1, int defaults);

    @Real("DropdownMenuItem")
    public static native void e(t7.p_2 text, t7.a_2 onClick, n_2 modifier, t7.p_2 leadingIcon, t7.p_2 trailingIcon,
            boolean enabled, MenuItemColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, y0.o_2 composer, int changed, int defaults);
}
