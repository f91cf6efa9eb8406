package v0;

import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.ui.graphics.Shape;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.material3.ModalBottomSheetKt. */
@Real("androidx.compose.material3.ModalBottomSheetKt")
public class m2_2 {
    @Real("ModalBottomSheet-YbuCTN8")
    public static native void s(t7.a_2 onDismissRequest, n_2 modifier, u4_2 sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, t7.p_2 dragHandle, t7.p_2 contentWindowInsets, ModalBottomSheetProperties properties,
            t7.q_2 content, y0.o_2 composer, int changed, int changed1, int defaults);

    @Real("rememberModalBottomSheetState")
    public static native u4_2 T(boolean skipPartiallyExpanded, t7.l_2 confirmValueChange, y0.o_2 composer, int changed,
            int defaults);
}
