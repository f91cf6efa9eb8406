package y4;

import stub.Real;

/** Stub: androidx.glance.layout.RowScope. */
@Real("androidx.glance.layout.RowScope")
public interface q_2 {
    @Real("defaultWeight")
    p4.p_2 a(p4.p_2 modifier);
}
