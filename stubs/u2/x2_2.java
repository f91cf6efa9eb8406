package u2;

import stub.Real;

/** Stub: androidx.compose.ui.text.TextStyle. */
@Real("androidx.compose.ui.text.TextStyle")
public class x2_2 {
}
