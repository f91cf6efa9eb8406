package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.ScopeUpdateScope. */
@Real("androidx.compose.runtime.ScopeUpdateScope")
public interface g4_2 {
    @Real("updateScope")
    void a(t7.p_2 block);
}
