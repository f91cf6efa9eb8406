package ta;

import stub.Real;

/** Stub: kotlin.text.Regex. */
@Real("kotlin.text.Regex")
public class o_2 {
    /**
     * Ignores the pattern, while Regex compiles it and throws on bad syntax.
     */
    public o_2(String pattern) {
    }

    @Real("find$default")
    public static native l_2 b(o_2 regex, CharSequence input, int startIndex, int mask, Object marker);

    @Real("matches")
    public native boolean d(CharSequence input);
}
