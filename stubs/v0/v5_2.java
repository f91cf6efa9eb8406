package v0;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import l1.n_2;
import u2.x2_2;

import stub.Real;

/** Stub: androidx.compose.material3.TextKt. */
@Real("androidx.compose.material3.TextKt")
public class v5_2 {
    @Real("Text-Nvy7gAk")
    public static native void g(String text, n_2 modifier, long color, TextAutoSize autoSize, long fontSize,
            FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, t7.l_2 onTextLayout, x2_2 style, y0.o_2 composer, int changed, int changed1,
            int defaults);
}
