package g3;

import stub.Real;

/** Stub: androidx.compose.ui.unit.TextUnitKt. */
@Real("androidx.compose.ui.unit.TextUnitKt")
public class y_2 {
    @Real("getSp")
    public static native long e(float value);
}
