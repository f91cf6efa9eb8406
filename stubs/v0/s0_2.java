package v0;

import stub.Real;

/** Stub: androidx.compose.material3.ListItemColors. */
@Real("androidx.compose.material3.ListItemColors")
public class s0_2 {
}
