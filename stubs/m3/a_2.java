package m3;

import android.content.Context;

import stub.Real;

/** Stub: androidx.core.content.ContextCompat. */
@Real("androidx.core.content.ContextCompat")
public class a_2 {
    @Real("getColor")
    public static native int b(Context context, int id);
}
