package app.memory

import encoding.IntConversions
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A buffer for storing raw bytes, backed by a [ByteBuffer].
 *
 * Most of the functions are not checking preconditions: the [Long] overloads only check that
 * their arguments fit into an [Int].
 */
@JvmInline
public value class Memory(public val buffer: ByteBuffer) {

    /**
     * The buffer size in bytes as [Long].
     */
    public val size: Long get() = buffer.limit().toLong()

    /**
     * The buffer size in bytes as [Int].
     */
    public val size32: Int get() = buffer.limit()

    /**
     * Loads a byte from this buffer at the specified [index].
     *
     * It is up to the user to ensure the [index] is inside the valid range.
     * Otherwise, results are undefined.
     */
    public inline fun loadAt(index: Int): Byte = buffer[index]

    /**
     * Loads a byte from this buffer at the specified [index].
     *
     * It is up to the user to ensure the [index] is inside the valid range.
     * Otherwise, results are undefined.
     */
    public inline fun loadAt(index: Long): Byte {
        // Int.MAX_VALUE and above are rejected before narrowing. The read is absolute, so the
        // buffer position is not moved.
        if (index >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(index, "index")
        return buffer[index.toInt()]
    }

    /**
     * Returns a slice of [length] bytes starting at [offset], made by [sliceSafe].
     */
    public fun slice(offset: Int, length: Int): Memory {
        return Memory(buffer.sliceSafe(offset, length))
    }

    /**
     * Returns a slice of [length] bytes starting at [offset], made by [sliceSafe].
     */
    public inline fun slice(offset: Long, length: Long): Memory {
        // Offset is checked before length, so an oversized offset is reported first.
        if (offset >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(offset, "offset")
        val intOffset = offset.toInt()
        if (length >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(length, "length")
        return slice(intOffset, length.toInt())
    }

    /**
     * Stores a [value] at the given byte [index].
     *
     * It is up to the user to ensure the index is inside the valid range.
     * Otherwise, the results are undefined.
     */
    public fun storeAt(index: Int, value: Byte) {
        // Absolute put, so the buffer position and limit are not moved.
        buffer.put(index, value)
    }

    /**
     * Stores a [value] at the given byte [index].
     *
     * It is up to the user to ensure the index is inside the valid range. Otherwise, results are undefined.
     */
    public fun storeAt(index: Long, value: Byte) {
        if (index >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(index, "index")
        buffer.put(index.toInt(), value)
    }

    /**
     * Copies a specified [length] of bytes into the [destination] memory starting at [offset] in [this] memory
     * and placing them starting at [destinationOffset].
     */
    public fun copyTo(destination: Memory, offset: Int, length: Int, destinationOffset: Int) {
        val sourceBuffer = buffer
        val destinationBuffer = destination.buffer

        // The fast path needs both buffers array-backed and writable, because array() throws on
        // read-only buffers.
        if (sourceBuffer.hasArray() && destinationBuffer.hasArray()
            && !sourceBuffer.isReadOnly && !destinationBuffer.isReadOnly) {
            val sourceArray = sourceBuffer.array()
            val destinationArray = destinationBuffer.array()
            // arrayOffset maps a slice onto its backing array. For a slice starting at byte 10,
            // offset 3 is read from array index 13.
            System.arraycopy(
                sourceArray,
                sourceBuffer.arrayOffset() + offset,
                destinationArray,
                destinationBuffer.arrayOffset() + destinationOffset,
                length
            )
            return
        }

        // Duplicates share content but keep their own position and limit, so both callers' buffers
        // stay untouched. The Buffer casts bind the calls to Buffer methods, which avoids
        // NoSuchMethodError on Java 8 when built with a newer JDK.
        val source = sourceBuffer.duplicate().also {
            (it as Buffer).position(offset)
            (it as Buffer).limit(offset + length)
        }

        val destinationSlice = destinationBuffer.duplicate().also {
            (it as Buffer).position(destinationOffset)
        }

        // Copies exactly length bytes. Throws BufferOverflowException if fewer than length bytes
        // lie between destinationOffset and the destination limit.
        destinationSlice.put(source)
    }

    /**
     * Copies a specified [length] of bytes into the [destination] memory starting at [offset] in [this] memory
     * and placing them starting at [destinationOffset].
     */
    public inline fun copyTo(destination: Memory, offset: Long, length: Long, destinationOffset: Long) {
        if (offset >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(offset, "offset")
        val intOffset = offset.toInt()
        if (length >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(length, "length")
        val intLength = length.toInt()
        if (destinationOffset >= Int.MAX_VALUE) {
            IntConversions.failLongToIntConversion(destinationOffset, "destinationOffset")
        }
        copyTo(
            destination,
            intOffset,
            intLength,
            destinationOffset.toInt()
        )
    }

    public companion object {
        /**
         * An empty memory buffer that can be used when there is no data.
         */
        public val empty: Memory = Memory(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
    }
}
