package v0;

import stub.Real;

/** Stub: androidx.compose.material3.SheetState. */
@Real("androidx.compose.material3.SheetState")
public class u4_2 {
}
