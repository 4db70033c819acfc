package app.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A pool of direct [ByteBuffer]s. **Every** [ByteBuffer] created by this pool is allocated using
 * [ByteBuffer.allocateDirect].
 *
 * @param maxSize the capacity handed to [ObjectPool].
 * @param bufferSize the configured size of each [ByteBuffer].
 */
class ByteBufferPool(maxSize: Int = 2000, val bufferSize: Int = 4096) :
    ObjectPool<ByteBuffer>(maxSize) {

    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        // clear() resets position and limit only; bytes from the previous user stay in the buffer.
        instance.clear()
        // A borrower may have switched byte order, so reset it so each reuse starts big-endian
        // like a new buffer.
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun produceInstance(): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(bufferSize)
        return buffer
    }

    override fun validateInstance(instance: ByteBuffer) {
        // Throws IllegalStateException for any buffer not sized and allocated the way this pool
        // produces them.
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }
}
