package p4;

import stub.Real;

/** Stub: Glance's colour resources. */
@Real("androidx.glance.R$color")
public class v_2 {
    @Real("glance_colorPrimary")
    public static int q;
}
