package g3;

import stub.Real;

/** Stub: androidx.compose.ui.unit.Dp. */
@Real("androidx.compose.ui.unit.Dp")
public class i_2 {
    @Real("constructor-impl")
    public static native float l(float value);
}
