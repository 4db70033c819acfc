/*
 * Wraps a list as an index function whose sole effect is a bounds check.
 */
package app.menu.ui

class ListIndexer(private val list: List<*>) : (Int) -> Any?{
    // Reads the element to check the index, but always yields null
    override fun invoke(index: Int): Any? {
        // With three elements, index 3 throws, while indices 0 to 2 pass.
        list[index]
        return null
    }
}
