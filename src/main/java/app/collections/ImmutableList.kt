/*
 * Defines a read-only list whose subList returns a view that reads through to the source list by
 * offsetting indexes, without copying elements. A subList of a view is built on the same root
 * source, so every view adds only one offset, however deeply it is nested.
 */
package app.collections

import kotlinx.collections.immutable.ImmutableCollection

/**
 * A list which guarantees that underlying objects cannot be modified.
 *
 * @param E the element type
 */
public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = SubList(this, fromIndex, toIndex)

    // A view of [source] from [fromIndex] (inclusive) to [toIndex] (exclusive).
    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        override val size: Int

        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
            // Set only after the range check passes. For example, fromIndex 2 and toIndex 5 give
            // size 3.
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            // For example, in a view starting at 2, get(1) reads source[3].
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets are added to this view's start. For example, a view from 2 with subList(1,
            // 3) covers source indexes 3 until 5.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}

private fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
}

private fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // toIndex may equal size, and fromIndex equal to toIndex gives an empty view.
    if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}
