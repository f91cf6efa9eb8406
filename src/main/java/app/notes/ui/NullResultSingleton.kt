/*
 * Shared instance that returns null for any input, ignoring it.
 */
package app.notes.ui

object NullResultSingleton : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
