package b0;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.RowScope. */
@Real("androidx.compose.foundation.layout.RowScope")
public interface s0_2 {
}
