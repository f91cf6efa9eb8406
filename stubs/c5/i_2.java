package c5;

import androidx.glance.text.FontFamily;
import androidx.glance.text.FontStyle;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextDecoration;

import stub.Real;

/** Stub: androidx.glance.text.TextStyle. */
@Real("androidx.glance.text.TextStyle")
public class i_2 {
    /**
     * Stores nothing here, unlike Glance's TextStyle, which keeps each attribute.
     */
    public i_2(d5.a_2 color, g3.x_2 fontSize, d_2 fontWeight, FontStyle fontStyle, TextAlign textAlign,
            TextDecoration textDecoration, FontFamily fontFamily, int mask, u7.k_2 marker) {
    }
}
