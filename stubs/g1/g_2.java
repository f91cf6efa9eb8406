package g1;

import stub.Real;

/** Stub: androidx.compose.runtime.internal.ComposableLambdaKt. */
@Real("androidx.compose.runtime.internal.ComposableLambdaKt")
public class g_2 {
    @Real("composableLambdaInstance")
    public static native b_2 c(int key, boolean tracked, Object block);

    @Real("rememberComposableLambda")
    public static native b_2 e(int key, boolean tracked, Object block, y0.o_2 composer, int changed);
}
