package d0;

import stub.Real;

/** Stub: androidx.compose.foundation.lazy.LazyItemScope. */
@Real("androidx.compose.foundation.lazy.LazyItemScope")
public interface e_2 {
}
