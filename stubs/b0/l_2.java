package b0;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.ColumnScope. */
@Real("androidx.compose.foundation.layout.ColumnScope")
public interface l_2 {
}
