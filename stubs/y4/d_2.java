package y4;

import p4.p_2;

import stub.Real;

/** Stub: androidx.glance.layout.ColumnScope. */
@Real("androidx.glance.layout.ColumnScope")
public interface d_2 {
    @Real("defaultWeight")
    p_2 a(p_2 modifier);
}
