package g7;

import stub.Real;

/** Stub: kotlin.Pair. */
@Real("kotlin.Pair")
public class v_2 {
    @Real("getFirst")
    public native Object a();

    @Real("getSecond")
    public native Object b();
}
