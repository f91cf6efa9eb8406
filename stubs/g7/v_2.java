package g7;

import stub.Real;

/** Stub: kotlin.Pair. */
@Real("kotlin.Pair")
public class v_2 {
    @Real("component1")
    public native Object a();

    @Real("component2")
    public native Object b();

    @Real("getFirst")
    public native Object c();

    @Real("getSecond")
    public native Object d();
}
