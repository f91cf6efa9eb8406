package u7;

import stub.Real;

/** Stub: kotlin.jvm.internal.DefaultConstructorMarker. */
@Real("kotlin.jvm.internal.DefaultConstructorMarker")
public final class k_2 {
}
