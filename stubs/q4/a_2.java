package q4;

import stub.Real;

/** Stub: androidx.glance.action.Action. */
@Real("androidx.glance.action.Action")
public interface a_2 {
}
