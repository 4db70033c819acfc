/*
 * Adds removal and modification checks to the iterator that walks the builder's backing map. Each
 * next first compares the map's modCount with the count captured when the iterator was made, then
 * lets the parent step and remembers the returned element so that remove can delete it through the
 * builder.
 */
package app.collections2

import java.util.ConcurrentModificationException

class PersistentHashSetMutableIterator<E>(
    private val builder: PersistentHashSetBuilder<E>
) : PersistentHashSetIterator<E>(
    builder.firstElement,
    builder.hashMapBuilder
), MutableIterator<E> {
    private var lastElement: E? = null
    /**
     * Set by next and cleared by remove, so each element can be removed at most once and remove
     * before any next throws IllegalStateException.
     */
    private var canRemove = false
    private var expectedModCount = builder.hashMapBuilder.modCount

    private fun checkForComodification() {
        if (builder.hashMapBuilder.modCount != expectedModCount)
            throw ConcurrentModificationException()
    }

    private fun ensureCanRemove() {
        if (!canRemove) throw IllegalStateException()
    }

    override fun next(): E {
        checkForComodification()
        lastElement = super.next()
        canRemove = true
        return lastElement as E
    }

    override fun remove() {
        ensureCanRemove()
        builder.remove(lastElement)
        lastElement = null
        canRemove = false
        // The removal changed the builder, so resync and step back over the removed element.
        expectedModCount = builder.hashMapBuilder.modCount
        index--
    }
}
