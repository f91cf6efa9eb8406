package p4;

import androidx.glance.ImageProvider;

import stub.Real;

/** Stub: androidx.glance.ImageKt. */
@Real("androidx.glance.ImageKt")
public class t_2 {
    @Real("ImageProvider")
    public static native ImageProvider b(int resId);

    @Real("Image-GCr5PR4")
    public static native void a(ImageProvider provider, String contentDescription, p_2 modifier, int contentScale,
            e_2 colorFilter, y0.o_2 composer, int changed, int defaults);
}
