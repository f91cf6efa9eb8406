package g7;

import stub.Real;

/** Stub: kotlin.NoWhenBranchMatchedException. */
@Real("kotlin.NoWhenBranchMatchedException")
public class t_2 extends RuntimeException {
}
