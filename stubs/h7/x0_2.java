package h7;

import java.util.Set;

import stub.Real;

/** Stub: kotlin.collections.SetsKt. */
@Real("kotlin.collections.SetsKt")
public class x0_2 {
    @Real("setOf")
    public static native Set c(Object element);
}
