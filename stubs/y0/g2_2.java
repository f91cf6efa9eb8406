package y0;

import stub.Real;

/** Stub: androidx.compose.runtime.MutableState. */
@Real("androidx.compose.runtime.MutableState")
public interface g2_2 {
    @Real("getValue")
    Object getValue_2();

    void setValue(Object value);
}
