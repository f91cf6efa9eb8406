package u7;

import stub.Real;

/** Stub: kotlin.jvm.internal.Intrinsics. */
@Real("kotlin.jvm.internal.Intrinsics")
public class t_2 {
    @Real("areEqual")
    public static native boolean b(Object first, Object second);

    @Real("checkNotNullExpressionValue")
    public static native void e(Object value, String expression);

    @Real("checkNotNullParameter")
    public static native void f(Object value, String name);
}
