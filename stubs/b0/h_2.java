package b0;

import i2.e0_2;
import l1.e_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.ColumnKt. */
@Real("androidx.compose.foundation.layout.ColumnKt")
public class h_2 {
    @Real("columnMeasurePolicy")
    public static native e0_2 a(c_2.m_2 verticalArrangement, e_2.b_2 horizontalAlignment, y0.o_2 composer, int changed);
}
