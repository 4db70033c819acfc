package app.menu2

// Reads the item at the index (failing for an index out of range) and always yields null
class ItemAtIndexLookup(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
