/*
 * Ties a subscriber slot to a ReplayFlow. Allocating stores an index taken from the flow in
 * pendingBase. Freeing clears the slot and passes the old index back to the flow, returning
 * whatever continuations the flow gives for it.
 */
package app.flow;

import app.flow.internal.AbstractSlot;

import kotlin.coroutines.Continuation;

/**
 * Subscriber slot of a {@link ReplayFlow}: an allocated index and a pending continuation.
 */
public final class ReplaySubscription extends AbstractSlot {
    public Continuation pendingSlots;
    /**
     * A negative value marks the slot as free, and tryAllocate checks this before taking a new
     * index.
     */
    public long pendingBase = -1L;

    @Override
    public boolean allocate(Object value) {
        return tryAllocate((ReplayFlow) value);
    }

    @Override
    public Continuation[] free(Object value) {
        return takeSlots((ReplayFlow) value);
    }

    public boolean tryAllocate(ReplayFlow store) {
        if (pendingBase >= 0L) {
            return false; // already allocated
        }
        pendingBase = store.allocateIndex();
        return true;
    }

    public Continuation[] takeSlots(ReplayFlow store) {
        long base = pendingBase;
        pendingBase = -1L;
        pendingSlots = null;
        return store.releaseIndex(base);
    }
}
