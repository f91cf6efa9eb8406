package l1;

import stub.Real;

/** Stub: androidx.compose.ui.Alignment. */
@Real("androidx.compose.ui.Alignment")
public interface e_2 {
    /**
     * Null here, while Alignment.Companion in Compose is non-null.
     */
    @Real("Companion")
    a_2 a = null;

    /** Stub: Alignment.Companion. */
    @Real("androidx.compose.ui.Alignment$Companion")
    final class a_2 {
        @Real("getCenter")
        public native e_2 e();

        @Real("getCenterEnd")
        public native e_2 f();

        @Real("getCenterStart")
        public native e_2 h();

        @Real("getCenterVertically")
        public native c_2 i();

        @Real("getStart")
        public native b_2 k();

        @Real("getTopStart")
        public native e_2 o();
    }

    /** Stub: Alignment.Horizontal. */
    @Real("androidx.compose.ui.Alignment$Horizontal")
    interface b_2 {
    }

    /** Stub: Alignment.Vertical. */
    @Real("androidx.compose.ui.Alignment$Vertical")
    interface c_2 {
    }
}
