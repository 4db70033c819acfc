/*
 * Wraps an enum constants array as a read-only, serializable list that uses each constant's
 * ordinal as its index, with serialization going through a proxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : EnumEntries<T>, AbstractList<T>(), Serializable {

    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Writes the proxy in place of this list, and readObject rejects any stream that carries this
     * class directly.
     */
    private fun writeReplace(): Any =
        EnumEntriesProxy(entries)

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Enum entries have ordinals corresponding to their indices in the array
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal of 2 gives -1 when there are only two entries or when another constant sits
        // at index 2.
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
