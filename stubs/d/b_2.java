package d;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.CompositionContext;

import stub.Real;

/** Stub: androidx.activity.compose.ComponentActivityKt. */
@Real("androidx.activity.compose.ComponentActivityKt")
public class b_2 {
    @Real("setContent$default")
    public static native void b(ComponentActivity activity, CompositionContext parent, t7.p_2 content, int mask,
            Object marker);
}
