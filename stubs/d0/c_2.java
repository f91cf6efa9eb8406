package d0;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import l1.e_2;
import l1.n_2;

import stub.Real;

/** Stub: androidx.compose.foundation.lazy.LazyDslKt. */
@Real("androidx.compose.foundation.lazy.LazyDslKt")
public class c_2 {
    @Real("LazyColumn")
    public static native void b(n_2 modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            b0.c_2.m_2 verticalArrangement, e_2.b_2 horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, t7.l_2 content, y0.o_2 composer, int changed,
            int defaults);
}
