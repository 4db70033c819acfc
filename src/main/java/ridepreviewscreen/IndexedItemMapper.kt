package ridepreviewscreen

// itemsIndexed key lambda: maps an index to key(index, items[index]).
class IndexedItemMapper(
    private val block: Function2<Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(p0: Int): Any? {
        // Throws IndexOutOfBoundsException when p0 lies outside items.
        return block(p0, items[p0])
    }
}
