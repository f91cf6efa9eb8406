package d0;

import stub.Real;

/** Stub: androidx.compose.foundation.lazy.LazyListScope$DefaultImpls. */
@Real("androidx.compose.foundation.lazy.LazyListScope$DefaultImpls")
public class m0_2 {
    @Real("item$default")
    public static native void a(n0_2 scope, Object key, Object contentType, t7.q_2 content, int mask, Object marker);
}
