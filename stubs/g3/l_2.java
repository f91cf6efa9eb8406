package g3;

import stub.Real;

/** Stub: androidx.compose.ui.unit.DpSize. */
@Real("androidx.compose.ui.unit.DpSize")
public class l_2 {
    @Real("unbox-impl")
    public native long k();

    @Real("getWidth-D9Ej5fM")
    public static native float h(long packed);

    @Real("getHeight-D9Ej5fM")
    public static native float g(long packed);
}
