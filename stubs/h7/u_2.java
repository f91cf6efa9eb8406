package h7;

import java.util.List;

import stub.Real;

/** Stub: kotlin.collections.CollectionsKt. */
@Real("kotlin.collections.CollectionsKt")
public class u_2 {
    @Real("listOf")
    public static native List o(Object... elements);

    @Real("listOf")
    public static native List e(Object element);
}
