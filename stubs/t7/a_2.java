package t7;

import stub.Real;

/** Stub: kotlin.jvm.functions.Function0. */
@Real("kotlin.jvm.functions.Function0")
public interface a_2 {
    @Real("invoke")
    Object a();
}
