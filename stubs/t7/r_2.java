package t7;

import stub.Real;

/** Stub: kotlin.jvm.functions.Function4. */
@Real("kotlin.jvm.functions.Function4")
public interface r_2 {
    @Real("invoke")
    Object p(Object first, Object second, Object third, Object fourth);
}
