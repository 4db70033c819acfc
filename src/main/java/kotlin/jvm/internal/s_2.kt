@file:JvmName("s_2")

package kotlin.jvm.internal

@JvmField
val a: Array<Any?> = arrayOfNulls<Any>(0)

@Deprecated("This function will be made internal in a future release")
fun toArray(collection: Collection<*>): Array<Any?> {
    // Let's create an array with the expected size first
    val size = collection.size
    // Empty input always returns the shared array a, never a new one.
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // The collection has more elements than expected, grow the array by about half
            var newSize = (i * 3 + 1) ushr 1
            // Growth overflowed, so cap at 2147483645, or throw when already at that size.
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The collection's size shrank, let's truncate the excess elements
            return result.copyOf(i)
        }
    }
}

@Deprecated("This function will be made internal in a future release")
fun toArray(collection: Collection<*>, result: Array<Any?>): Array<Any?> {
    val size = collection.size
    // Empty input returns the given array, with null at index 0 when it has room.
    if (size == 0) {
        if (result.size > 0) result[0] = null
        return result
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (result.size > 0) result[0] = null
        return result
    }
    // Use the given array if it is large enough, else a new one of the same component type
    @Suppress("UNCHECKED_CAST")
    var result2 = if (size <= result.size)
        result
    else
        java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result2[i++] = it.next()
        if (i >= result2.size) {
            if (!it.hasNext()) return result2
            // The collection has more elements than expected, grow the array by about half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result2 = result2.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The collection's size shrank: mark the end in the given array, else truncate the excess elements
            return if (result2 === result) {
                // A null after the last element marks the end, as index 0 does for empty input.
                result2[i] = null
                result2
            } else {
                result2.copyOf(i)
            }
        }
    }
}
