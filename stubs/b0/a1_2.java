package b0;

import androidx.compose.foundation.layout.WindowInsets;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.WindowInsets. */
@Real("androidx.compose.foundation.layout.WindowInsets")
public interface a1_2 {
    /**
     * Null here, where the real WindowInsets Companion is an object.
     */
    @Real("Companion")
    WindowInsets.Companion a = null;
}
