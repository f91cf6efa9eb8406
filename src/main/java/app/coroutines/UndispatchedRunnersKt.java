/*
 * Runs a block directly in the calling method and turns its outcome into either a completion call
 * or a return value. startCoroutineUndispatched reports both values and failures through the
 * wrapped completion. The two invoke variants pass the outcome through parentCoroutine.G0 and then
 * return the l7.b_2.f() sentinel, return a value, or rethrow. The cancellable variant differs only
 * in how it treats a state that is an a0_2.
 */
package app.coroutines;

import bb.b0_2;
import bb.j0_2;

import g7.x_2;
import g7.y_2;

import k7.e_2;
import k7.i_2;

import m7.h_2;

import t7.p_2;

import u7.v0_2;

import wa.a0_2;
import wa.p2_2;
import wa.y1_2;

public abstract class UndispatchedRunnersKt {

    public static final void startCoroutineUndispatched(p_2 block, Object receiver, e_2 completion) {
        e_2 probeCompletion = h_2.a(completion);
        Object result;
        try {
            i_2 context = completion.getContext();
            // j0_2.c runs with the completion's context before the block, and the finally restores
            // oldValue through j0_2.a even when the block throws.
            Object oldValue = j0_2.c(context, null);
            try {
                // Blocks that are m7.a_2 instances are called through t after v0_2.d, and all
                // others go through l7.b_2.d. Both receive probeCompletion.
                if (!(block instanceof m7.a_2)) {
                    result = l7.b_2.d(block, receiver, probeCompletion);
                } else {
                    result = ((p_2) v0_2.d(block, 2)).t(receiver, probeCompletion);
                }
            } finally {
                j0_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            x_2.a_2 companion = x_2.q;
            // The failure is not rethrown here, unlike in CoroutineStartersKt: it is handed once
            // to probeCompletion and the method returns.
            probeCompletion.o(x_2.b(y_2.a(e)));
            return;
        }
        // When the block returns the l7.b_2.f() sentinel, probeCompletion is not called here.
        if (result != l7.b_2.f()) {
            probeCompletion.o(x_2.b(result));
        }
    }

    public static final Object invokeUndispatchedResult(b0_2 parentCoroutine, Object receiver, p_2 block) {
        Object result;
        try {
            if (!(block instanceof m7.a_2)) {
                result = l7.b_2.d(block, receiver, parentCoroutine);
            } else {
                result = ((p_2) v0_2.d(block, 2)).t(receiver, parentCoroutine);
            }
        } catch (Throwable e) {
            // A throw from the block is wrapped as an a0_2, so it goes through G0 like an ordinary
            // result instead of escaping at once.
            result = new a0_2(e, false, 2, null);
        }
        if (result == l7.b_2.f()) {
            return l7.b_2.f();
        }
        Object state = parentCoroutine.G0(result);
        // A y1_2.b state from G0 reaches the caller as the same sentinel a block returns with
        // l7.b_2.f().
        if (state == y1_2.b) {
            return l7.b_2.f();
        }
        if (state instanceof a0_2) {
            throw sneakyThrow(((a0_2) state).a);
        }
        return y1_2.h(state);
    }

    public static final Object invokeUndispatchedResultCancellable(b0_2 parentCoroutine, Object receiver, p_2 block) {
        Object result;
        try {
            if (!(block instanceof m7.a_2)) {
                result = l7.b_2.d(block, receiver, parentCoroutine);
            } else {
                result = ((p_2) v0_2.d(block, 2)).t(receiver, parentCoroutine);
            }
        } catch (Throwable e) {
            result = new a0_2(e, false, 2, null);
        }
        if (result == l7.b_2.f()) {
            return l7.b_2.f();
        }
        Object state = parentCoroutine.G0(result);
        if (state == y1_2.b) {
            return l7.b_2.f();
        }
        if (state instanceof a0_2) {
            Throwable cause = ((a0_2) state).a;
            // Only a cancellation raised by this very coroutine is tolerated.
            if (!(cause instanceof p2_2) || ((p2_2) cause).p != parentCoroutine) {
                throw sneakyThrow(cause);
            }
            // This is reached only for a p2_2 whose p is parentCoroutine. If the block itself
            // threw, result is the a0_2 built above and its own cause is rethrown instead of the
            // p2_2. Otherwise the raw result is returned without y1_2.h. Example: the block
            // returns 5 and G0 gives such a state, so the method returns 5.
            if (result instanceof a0_2) {
                throw sneakyThrow(((a0_2) result).a);
            }
            return result;
        }
        return y1_2.h(state);
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
