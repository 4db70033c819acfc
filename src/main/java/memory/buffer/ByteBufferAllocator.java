/*
 * Allocates byte buffers of a given capacity through int and long overloads, and frees buffers
 * that it handed out earlier from alloc.
 */
package memory.buffer;

import java.nio.ByteBuffer;

public interface ByteBufferAllocator {
    /**
     * Allocate a new byte buffer with given capacity.
     *
     * @param capacity To allocate the buffer with.
     *
     * @return The newly allocated byte buffer.
     */
    ByteBuffer alloc(long capacity);

    /**
     * Allocate a new byte buffer with given capacity.
     *
     * @param capacity To allocate the buffer with.
     *
     * @return The newly allocated byte buffer.
     */
    ByteBuffer alloc(int capacity);

    /**
     * Free the given previously allocated byte buffer.
     *
     * @param buf The buffer to be freed.
     */
    void free(ByteBuffer buf);
}
