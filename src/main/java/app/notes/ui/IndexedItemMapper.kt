package app.notes.ui

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any>
) : (Any?) -> Any? {
    /**
     * index points into items; an out-of-range value throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Any?): Any? = transform(items[(index as Number).toInt()])
}
