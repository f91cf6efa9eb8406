/*
 * Suspend wrapper that only calls q on the held state and returns.
 */
package app.notes.ui

import v0.u4_2

internal class FlowAwaitRunner(private val state: u4_2) {
    suspend operator fun invoke() {
        state.q()
    }
}
