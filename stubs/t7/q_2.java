package t7;

import stub.Real;

/** Stub: kotlin.jvm.functions.Function3. */
@Real("kotlin.jvm.functions.Function3")
public interface q_2 {
    @Real("invoke")
    Object u(Object first, Object second, Object third);
}
