package app.collections2

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

// Walks the elements by following the link stored in the map for each element to the one after it.
open class PersistentHashSetIterator<E>(
    private var next: Any?,
    internal val map: Map<E, PersistentHashSetNode>
) : Iterator<E> {

    /**
     * Count of elements returned so far.
     */
    internal var index = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        // Ends on the count, not on a null link, so the last element's link is never looked up.
        return index < map.size
    }

    override fun next(): E {
        ensureHasNext()
        val currentNext = next
        index++
        val node = map[currentNext]
            ?: throw ConcurrentModificationException("Hash code of an element (" + currentNext + ") has changed after it was added to the persistent set.")
        next = node.next
        return currentNext as E
    }
}
