package app.sync

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A wrapper for a [Mutex] that takes a [Priority] value and is able to cancel lower priority
 * mutations in order to give higher priority mutations lock acquisition.
 *
 * When mutation are performed with this class, a running mutation started with a [Priority] that
 * is below or equal to the one of a new mutation will be cancelled by it.
 *
 * This guarantees to always allow the mutation with the highest priority to go through and progress
 */
class PriorityMutex {

    private val mutex = Mutex()
    private val currentMutation = AtomicReference<Mutation?>(null)

    /**
     * Prevent the caller from acquiring the [Mutex] if there is another mutation with higher priority
     * waiting or already running.
     */
    private fun acquirePriority(mutation: Mutation) {
        // Compare-and-set loop: if another mutation was installed between get and set, retry
        // against the new one.
        while (true) {
            val potentialCurrentMutation = currentMutation.get()

            // A strictly higher-priority mutation already holds the slot, so this caller gives up
            // instead of waiting.
            if (potentialCurrentMutation != null && !mutation.hasPriorityOver(potentialCurrentMutation)) {
                throw CancellationException("Current mutation had a higher priority")
            }

            if (!currentMutation.compareAndSet(potentialCurrentMutation, mutation)) {
                continue
            }

            // The old mutation is cancelled only after the new one is installed. It still holds
            // the mutex until it unwinds, so withLock below waits for it.
            potentialCurrentMutation?.cancel()
            break
        }
    }

    /**
     * Mutate state in a mutex using a provided [action] block with a provided [priority]. A running
     * mutation with a lower or equal priority is cancelled; if one with a higher priority is
     * running, this throws a [CancellationException].
     */
    suspend fun <T> mutate(
        priority: Priority = Priority.Default,
        action: suspend () -> T
    ): T = coroutineScope {
        // The Job of this coroutineScope; cancelling it cancels both action and this call.
        val newMutation = Mutation(priority, coroutineContext[Job]!!)
        acquirePriority(newMutation)

        mutex.withLock {
            try {
                return@withLock action()
            } finally {
                // Clear only if still current. A newer mutation may have replaced this one, and
                // clearing it would drop its priority guard.
                currentMutation.compareAndSet(newMutation, null)
            }
        }
    }

    /**
     * Mutate state in a mutex using a provided [action] block, called on [value], with a provided
     * [priority]. A running mutation with a lower or equal priority is cancelled; if one with a
     * higher priority is running, this throws a [CancellationException].
     */
    suspend fun <T, R> mutateWithValue(
        value: T,
        priority: Priority,
        action: suspend T.() -> R
    ): R = coroutineScope {
        val newMutation = Mutation(priority, coroutineContext[Job]!!)
        acquirePriority(newMutation)

        return@coroutineScope mutex.withLock {
            try {
                action(value)
            } finally {
                currentMutation.compareAndSet(newMutation, null)
            }
        }
    }

    private class Mutation(private val priority: Priority, private val job: Job) {
        /**
         * Uses >=, so on equal priority the newer mutation wins and cancels the running one.
         */
        fun hasPriorityOver(other: Mutation) = priority >= other.priority

        fun cancel() {
            job.cancel(MutationInterruptedException())
        }
    }
}
