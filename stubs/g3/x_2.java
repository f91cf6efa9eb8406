package g3;

import stub.Real;

/** Stub: androidx.compose.ui.unit.TextUnit. */
@Real("androidx.compose.ui.unit.TextUnit")
public class x_2 {
    @Real("box-impl")
    public static native x_2 b(long packed);
}
