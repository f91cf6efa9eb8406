package p4;

import stub.Real;

/** Stub: androidx.glance.GlanceModifier. */
@Real("androidx.glance.GlanceModifier")
public interface p_2 {
    /**
     * Null here, unlike GlanceModifier.Companion.
     */
    @Real("Companion")
    a_2 a_5 = null;

    /** Stub: GlanceModifier.Companion. */
    @Real("androidx.glance.GlanceModifier$Companion")
    final class a_2 implements p_2 {
    }
}
