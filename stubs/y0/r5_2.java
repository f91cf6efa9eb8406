package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.Updater. */
@Real("androidx.compose.runtime.Updater")
public class r5_2 {
    @Real("constructor-impl")
    public static native o_2 a(o_2 composer);

    @Real("set-impl")
    public static native void b(o_2 composer, Object value, t7.p_2 block);
}
