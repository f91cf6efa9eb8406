package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.ComposerKt. */
@Real("androidx.compose.runtime.ComposerKt")
public class y_2 {
    @Real("isTraceInProgress")
    public static native boolean L();

    @Real("traceEventStart")
    public static native void U(int key, int dirty1, int dirty2, String info);

    @Real("traceEventEnd")
    public static native void T();
}
