package ta;

import stub.Real;

/** Stub: kotlin.text.StringsKt. */
@Real("kotlin.text.StringsKt")
public class q_2 {
    @Real("isBlank")
    public static native boolean h0(CharSequence receiver);

    @Real("startsWith$default")
    public static native boolean O(String receiver, String prefix, boolean ignoreCase, int mask, Object marker);

    @Real("trimEnd")
    public static native String X0(String receiver, char... chars);
}
