package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.CompositionLocalMap. */
@Real("androidx.compose.runtime.CompositionLocalMap")
public interface k0_2 {
}
