/*
 * Function object that ignores its argument and always returns null.
 */
package app.notes.ui

object NullResultHolder : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
