/*
 * Iterates a 32-way trie of nested arrays in either direction, keeping in path the chain of nodes
 * from the root down to the leaf that holds the current index. Construction and reset fill the
 * whole path; next and previous step the index, then shiftPath refills only the levels whose 5-bit
 * segment changed.
 */
package app.collections.trie

import java.util.NoSuchElementException

internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : ListIteratorBase<E>(index, size) {

    private var depth: Int = depth
    /**
     * True when the index is one past the last element; the path then describes index - 1, so
     * previous can return the last element without moving.
     */
    private var exhausted = index == size

    private var path: Array<Any?> = arrayOfNulls(depth)

    init {
        path[0] = root
        fillPath(if (exhausted) index - 1 else index, 1)
    }

    private fun currentValue(): E {
        // each trie level holds 32 entries, indexed by 5 bits of the element index
        val currentElement = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[depth - 1] as Array<E>)[currentElement]
    }

    private fun fillPath(index: Int, partialDepth: Int) {
        // The shift starts at the one for level partialDepth and drops 5 bits per level; for depth
        // 3 and partialDepth 1 it is 10, then 5.
        var shift = 5 * (depth - partialDepth)
        for (pathIndex in partialDepth until depth) {
            val currentNodeArray = path[pathIndex - 1] as Array<Any?>
            val directoryIndex = indexSegment(index, shift)
            path[pathIndex] = currentNodeArray[directoryIndex]
            shift -= 5
        }
    }

    private fun shiftPath(expectedIndexSegment: Int) {
        var shift = 0
        // Counts the low segments equal to the wrap value. When 31 becomes 32, the lowest segment
        // is 0 and the next is 1, so shift ends at 5 and only the leaf level is refilled.
        while (indexSegment(index, shift) == expectedIndexSegment) {
            shift += 5
        }
        if (shift > 0) {
            // Shift too big:
            // move left (or right, depending on the iterator direction) at a higher level in the tree
            val childDepth = depth - (shift / 5) - 1
            fillPath(index, childDepth + 1)
            return
        }
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val value = currentValue()
        index++
        if (index == size) {
            exhausted = true
            return value
        } else {
            shiftPath(0)
        }
        return value
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (exhausted) {
            exhausted = false
            return currentValue()
        } else {
            shiftPath(31)
        }
        return currentValue()
    }

    // iterator reusage
    internal fun reset(root: Array<Any?>, index: Int, size: Int, depth: Int) {
        this.index = index
        this.size = size
        this.depth = depth
        if (this.path.size < depth) {
            this.path = arrayOfNulls(depth)
        }
        this.path[0] = root
        this.exhausted = index == size
        fillPath(if (exhausted) index - 1 else index, 1)
    }
}
