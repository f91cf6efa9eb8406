package g3;

import stub.Real;

/** Stub: androidx.compose.ui.unit.Dp. */
@Real("androidx.compose.ui.unit.Dp")
public class i_2 {
    @Real("constructor-impl")
    public static native float l(float value);

    @Real("compareTo-0680j_4")
    public static native int k(float first, float second);
}
