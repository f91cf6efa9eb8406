package g7;

import stub.Real;

/** Stub: kotlin.TuplesKt. */
@Real("kotlin.TuplesKt")
public class c0_2 {
    @Real("to")
    public static native v_2 a(Object first, Object second);
}
