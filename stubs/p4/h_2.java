package p4;

import androidx.compose.runtime.ProvidableCompositionLocal;

import stub.Real;

/** Stub: androidx.glance.CompositionLocalsKt. */
@Real("androidx.glance.CompositionLocalsKt")
public class h_2 {
    @Real("getLocalSize")
    public static native ProvidableCompositionLocal d();
}
