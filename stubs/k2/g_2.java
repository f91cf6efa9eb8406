package k2;

import stub.Real;

/** Stub: androidx.compose.ui.node.ComposeUiNode. */
@Real("androidx.compose.ui.node.ComposeUiNode")
public interface g_2 {
    /**
     * Null in this stub, unlike the real non-null Companion.
     */
    @Real("Companion")
    a_2 c_4 = null;

    /** Stub: ComposeUiNode.Companion. */
    @Real("androidx.compose.ui.node.ComposeUiNode$Companion")
    final class a_2 {
        @Real("getConstructor")
        public native t7.a_2 a();

        @Real("getSetCompositeKeyHash")
        public native t7.p_2 b();

        @Real("getSetMeasurePolicy")
        public native t7.p_2 c();

        @Real("getSetModifier")
        public native t7.p_2 d();

        @Real("getSetResolvedCompositionLocals")
        public native t7.p_2 e();
    }
}
