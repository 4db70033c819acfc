package ridepreviewscreen

// itemsIndexed contentType lambda: reads the item at the index and yields no content type.
class ItemGetter(private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(p0: Int): Any? {
        // The result is unused, but an out-of-range p0 still throws.
        items[p0]
        return null
    }
}
