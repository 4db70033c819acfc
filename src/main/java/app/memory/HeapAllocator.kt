/*
 * Allocates Memory backed by a new heap ByteBuffer, and frees nothing; the Long overload checks
 * the size before passing it to the Int version.
 */
package app.memory

import encoding.IntConversions
import java.nio.ByteBuffer

public object HeapAllocator : NativeBufferAllocator {
    override fun alloc(size: Int): Memory {
        val buffer = ByteBuffer.allocate(size)
        return Memory(buffer)
    }

    override fun free(instance: Memory) {
        // Heap buffers have nothing to release.
    }

    public fun alloc(size: Long): Memory {
        // A size of 3_000_000_000L goes to failLongToIntConversion here, because toInt would wrap
        // it to a negative Int.
        if (size >= Int.MAX_VALUE) IntConversions.failLongToIntConversion(size, "size")
        return alloc(size.toInt())
    }
}
