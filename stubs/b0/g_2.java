package b0;

import l1.e_2;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.BoxScope. */
@Real("androidx.compose.foundation.layout.BoxScope")
public interface g_2 {
    @Real("align")
    n_2 a(n_2 modifier, e_2 alignment);
}
