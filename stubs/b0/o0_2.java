package b0;

import androidx.compose.foundation.layout.Arrangement;
import i2.e0_2;
import l1.e_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.RowKt. */
@Real("androidx.compose.foundation.layout.RowKt")
public class o0_2 {
    @Real("rowMeasurePolicy")
    public static native e0_2 b(Arrangement.Horizontal horizontalArrangement, e_2.c_2 verticalAlignment, y0.o_2 composer, int changed);
}
