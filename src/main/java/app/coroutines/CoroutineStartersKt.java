/*
 * Starts a block through l7.b_2.c and a k_2 call, and routes any throwable raised while starting
 * into the completion continuation before it reaches the caller. Both starters share one failure
 * path, resumeWithException, so completion is only touched here when starting fails.
 */
package app.coroutines;

import bb.k_2;

import g7.n0_2;
import g7.x_2;
import g7.y_2;

import k7.e_2;

import t7.l_2;
import t7.p_2;

public abstract class CoroutineStartersKt {

    // Hands the failure to the continuation, then rethrows it to the caller.
    private static final void resumeWithException(e_2 continuation, Throwable exception) {
        x_2.a_2 companion = x_2.q;
        continuation.o(x_2.b(y_2.a(exception)));
        // The throw comes after completion.o returns, so the caller still gets the original
        // exception even though completion has already been told.
        throw sneakyThrow(exception);
    }

    public static final void startCoroutine(e_2 block, e_2 completion) {
        try {
            e_2 intercepted = l7.b_2.c(block);
            x_2.a_2 companion = x_2.q;
            k_2.c(intercepted, x_2.b(n0_2.a), null, 2, null);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    public static void startCoroutineCancellableDefaults(p_2 block, Object receiver, e_2 completion, l_2 onCancellation, int mask, Object marker) {
        // Bit value 4 of mask forces onCancellation to null. Mask 4 drops a handler that was
        // passed in, and mask 3 keeps it.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    public static final void startCoroutineCancellable(p_2 block, Object receiver, e_2 completion, l_2 onCancellation) {
        try {
            e_2 intercepted = l7.b_2.c(l7.b_2.a(block, receiver, completion));
            x_2.a_2 companion = x_2.q;
            k_2.b(intercepted, x_2.b(n0_2.a), onCancellation);
        } catch (Throwable exception) {
            resumeWithException(completion, exception);
        }
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
