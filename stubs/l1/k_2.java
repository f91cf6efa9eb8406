package l1;

import stub.Real;

/** Stub: androidx.compose.ui.ComposedModifierKt. */
@Real("androidx.compose.ui.ComposedModifierKt")
public class k_2 {
    @Real("materializeModifier")
    public static native n_2 e(y0.o_2 composer, n_2 modifier);
}
