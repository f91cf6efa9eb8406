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

    @Real("joinToString$default")
    public static native String j0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, t7.l_2 transform, int mask, Object marker);
}
