/*
 * Abstract base whose public constructor ignores its k_2 argument; subclasses must implement g0
 * returning a BaseDispatcher.
 */
package app.crash;

import u7.k_2;

import wa.b2_2;
import wa.s0_2;

public abstract class BaseDispatcher extends b2_2 implements s0_2 {
    private BaseDispatcher() {
    }

    public BaseDispatcher(k_2 marker) {
        this();
    }

    public abstract BaseDispatcher g0();
}
