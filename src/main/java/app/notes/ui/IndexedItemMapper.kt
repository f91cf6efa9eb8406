package app.notes.ui

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any>
) : (Any?) -> Any? {
    /**
     * p1 is an index into items; an out-of-range value throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Any?): Any? = transform(items[(p1 as Number).toInt()])
}
