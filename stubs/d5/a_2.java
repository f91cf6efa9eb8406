package d5;

import stub.Real;

/** Stub: androidx.glance.unit.ColorProvider. */
@Real("androidx.glance.unit.ColorProvider")
public interface a_2 {
}
