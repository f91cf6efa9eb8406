package b0;

import androidx.compose.foundation.layout.Arrangement;

import stub.Real;

/** Stub: androidx.compose.foundation.layout.Arrangement. */
@Real("androidx.compose.foundation.layout.Arrangement")
public class c_2 {
    /**
     * Left null in this stub, unlike Arrangement's non-null INSTANCE.
     */
    @Real("INSTANCE")
    public static c_2 a;

    @Real("getStart")
    public native Arrangement.Horizontal d();

    @Real("getTop")
    public native m_2 e();

    /** Stub: Arrangement.Vertical. */
    @Real("androidx.compose.foundation.layout.Arrangement$Vertical")
    public interface m_2 {
    }
}
