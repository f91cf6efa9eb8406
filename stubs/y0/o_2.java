package y0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocal;

import stub.Real;

/** Stub: androidx.compose.runtime.Composer. */
@Real("androidx.compose.runtime.Composer")
public interface o_2 {
    /**
     * Set to null in this stub, while Composer.Companion in the Compose runtime is a non-null
     * object.
     */
    @Real("Companion")
    a_2 a = null;

    @Real("startRestartGroup")
    o_2 q(int key);

    @Real("shouldExecute")
    boolean B(boolean parametersChanged, int flags);

    @Real("skipToGroupEnd")
    void z();

    @Real("endRestartGroup")
    g4_2 x();

    @Real("rememberedValue")
    Object f();

    @Real("updateRememberedValue")
    void L(Object value);

    @Real("changed")
    boolean T(Object value);

    @Real("changedInstance")
    boolean l(Object value);

    @Real("changed")
    boolean c(boolean value);

    @Real("changed")
    boolean i(int value);

    @Real("changed")
    boolean h(float value);

    @Real("getCurrentCompositionLocalMap")
    k0_2 F();

    @Real("consume")
    Object s(CompositionLocal key);

    @Real("getApplier")
    Applier v();

    @Real("startReusableNode")
    void t();

    @Real("getInserting")
    boolean m();

    @Real("createNode")
    void C(t7.a_2 factory);

    @Real("useNode")
    void H();

    @Real("apply")
    void I(Object value, t7.p_2 block);

    @Real("endNode")
    void R();

    @Real("startReplaceGroup")
    void U(int key);

    @Real("endReplaceGroup")
    void K();

    @Real("startDefaults")
    void p();

    @Real("getDefaultsInvalid")
    boolean G();

    @Real("endDefaults")
    void S();

    /** Stub: Composer.Companion. */
    @Real("androidx.compose.runtime.Composer$Companion")
    final class a_2 {
        @Real("getEmpty")
        public native Object a();
    }
}
