package b0;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.RowScopeInstance. */
@Real("androidx.compose.foundation.layout.RowScopeInstance")
public class t0_2 implements s0_2 {
    /**
     * Null here, unlike the library's RowScopeInstance INSTANCE.
     */
    @Real("INSTANCE")
    public static t0_2 a;
}
