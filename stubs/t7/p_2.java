package t7;

import stub.Real;

/** Stub: kotlin.jvm.functions.Function2. */
@Real("kotlin.jvm.functions.Function2")
public interface p_2 {
    @Real("invoke")
    Object t(Object first, Object second);
}
