package b0;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.ColumnScopeInstance. */
@Real("androidx.compose.foundation.layout.ColumnScopeInstance")
public class m_2 implements l_2 {
    /**
     * Null here, unlike the library's ColumnScopeInstance INSTANCE.
     */
    @Real("INSTANCE")
    public static m_2 a;
}
