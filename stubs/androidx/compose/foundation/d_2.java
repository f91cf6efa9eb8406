package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.semantics.Role;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.ClickableKt. */
@Real("androidx.compose.foundation.ClickableKt")
public class d_2 {
    @Real("clickable-oSLSa3U$default")
    public static native n_2 j(n_2 modifier, boolean enabled, String onClickLabel, Role role,
            MutableInteractionSource interactionSource, t7.a_2 onClick, int mask, Object marker);
}
