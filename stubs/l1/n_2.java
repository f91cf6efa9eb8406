package l1;

import stub.Real;

/** Stub: androidx.compose.ui.Modifier. */
@Real("androidx.compose.ui.Modifier")
public interface n_2 {
    /**
     * Null here, unlike Modifier.Companion.
     */
    @Real("Companion")
    a_2 a_5 = null;

    /** Stub: Modifier.Companion. */
    @Real("androidx.compose.ui.Modifier$Companion")
    final class a_2 implements n_2 {
    }
}
