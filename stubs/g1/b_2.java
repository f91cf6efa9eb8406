package g1;

import stub.Real;

/** Stub: androidx.compose.runtime.internal.ComposableLambda. */
@Real("androidx.compose.runtime.internal.ComposableLambda")
public interface b_2 extends t7.p_2, t7.q_2, t7.r_2 {
}
