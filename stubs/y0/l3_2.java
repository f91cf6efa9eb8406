package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.RecomposeScopeImplKt. */
@Real("androidx.compose.runtime.RecomposeScopeImplKt")
public class l3_2 {
    @Real("updateChangedFlags")
    public static native int a(int flags);
}
