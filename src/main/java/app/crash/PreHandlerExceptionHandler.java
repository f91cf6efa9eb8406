/*
 * Forwards an exception reported through l to the platform's uncaught-exception pre-handler, but
 * only on API 26 and 27. It looks up Thread.getUncaughtExceptionPreHandler by reflection and
 * stores the result in a volatile field that later calls reuse. The constructor passes g0_2.k to
 * the superclass and puts this into the field as the marker for "not looked up yet", so the first
 * call to l triggers the lookup.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import k7.i_2;

import wa.g0_2;

public final class PreHandlerExceptionHandler extends k7.a_2 implements g0_2 {
    // Holds this object until the lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(g0_2.k);
        this._preHandler = this;
    }

    /**
     * Returns the stored value as soon as the field no longer holds the marker, so a null result
     * is kept too and the lookup is not retried on later calls.
     */
    private final Method findPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method method = null;
        // Any Throwable from the lookup, such as the method not existing on this platform, leaves
        // method null.
        try {
            Method declared = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            int modifiers = declared.getModifiers();
            // A method that is found but is not both public and static is treated the same as one
            // that is absent.
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) {
                method = declared;
            }
        } catch (Throwable unused) {
        }
        this._preHandler = method;
        return method;
    }

    // On API 26 and 27 the exception is passed to the platform pre-handler, if there is one.
    @Override // wa.g0_2
    public void l(i_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method findPreHandler;
        int sdk = Build.VERSION.SDK_INT;
        // Outside 26..27, for example on sdk 28 or 25, the reflective lookup is never performed
        // and nothing is forwarded.
        if (26 <= sdk && sdk < 28 && (findPreHandler = findPreHandler()) != null) {
            // The null receiver works because the method was required to be static; a result that
            // is not an UncaughtExceptionHandler is ignored.
            Object invoke = findPreHandler.invoke(null, new Object[0]);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
