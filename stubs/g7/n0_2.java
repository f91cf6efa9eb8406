package g7;

import stub.Real;

/** Stub: kotlin.Unit. */
@Real("kotlin.Unit")
public final class n0_2 {
    /**
     * Left null here, unlike kotlin.Unit.INSTANCE, which is never null.
     */
    @Real("INSTANCE")
    public static n0_2 a;
}
