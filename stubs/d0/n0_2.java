package d0;

import stub.Real;

/** Stub: androidx.compose.foundation.lazy.LazyListScope. */
@Real("androidx.compose.foundation.lazy.LazyListScope")
public interface n0_2 {
    @Real("items")
    void a(int count, t7.l_2 key, t7.l_2 contentType, t7.r_2 itemContent);
}
