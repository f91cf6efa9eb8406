package p2;

import stub.Real;

/** Stub: androidx.compose.ui.res.StringResources_androidKt. */
@Real("androidx.compose.ui.res.StringResources_androidKt")
public class f_2 {
    @Real("stringResource")
    public static native String a(int id, y0.o_2 composer, int changed);
}
