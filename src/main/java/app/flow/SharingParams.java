/*
 * Immutable holder that keeps an upstream flow together with its buffer size, overflow strategy
 * and coroutine context, so they travel as one value; it adds no checks of its own.
 */
package app.flow;

import app.channels.OverflowStrategy;

import kotlin.coroutines.CoroutineContext;

final class SharingParams {
    public final Flow upstream;
    public final int bufferSize;
    public final OverflowStrategy onBufferOverflow;
    public final CoroutineContext context;

    public SharingParams(Flow upstream, int bufferSize, OverflowStrategy onBufferOverflow, CoroutineContext context) {
        this.upstream = upstream;
        this.bufferSize = bufferSize;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
    }
}
