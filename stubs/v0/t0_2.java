package v0;

import stub.Real;

/** Stub: androidx.compose.material3.ListItemDefaults. */
@Real("androidx.compose.material3.ListItemDefaults")
public class t0_2 {
    /**
     * Null here, unlike ListItemDefaults.INSTANCE.
     */
    @Real("INSTANCE")
    public static t0_2 a;

    @Real("$stable")
    public static int c;

    @Real("colors-J08w3-E")
    public native s0_2 b(long containerColor, long headlineColor, long leadingIconColor, long overlineColor,
            long supportingColor, long trailingIconColor, long disabledHeadlineColor, long disabledLeadingIconColor,
            long disabledTrailingIconColor, y0.o_2 composer, int changed, int defaults);
}
