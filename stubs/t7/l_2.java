package t7;

import stub.Real;

/** Stub: kotlin.jvm.functions.Function1. */
@Real("kotlin.jvm.functions.Function1")
public interface l_2<P, R> {
    @Real("invoke")
    R m(P argument);
}
