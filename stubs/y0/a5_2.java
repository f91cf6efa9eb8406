package y0;

import androidx.compose.runtime.SnapshotMutationPolicy;

import stub.Real;

/** Stub: androidx.compose.runtime.SnapshotStateKt. */
@Real("androidx.compose.runtime.SnapshotStateKt")
public class a5_2 {
    @Real("mutableStateOf$default")
    public static native g2_2 g(Object value, SnapshotMutationPolicy policy, int mask, Object marker);
}
