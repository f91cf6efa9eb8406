package i2;

import stub.Real;

/** Stub: androidx.compose.ui.layout.MeasurePolicy. */
@Real("androidx.compose.ui.layout.MeasurePolicy")
public interface e0_2 {
}
