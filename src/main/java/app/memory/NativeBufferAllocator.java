/*
 * Allocates and frees ByteBuffers, with int and long size overloads.
 */
package app.memory;

import java.nio.ByteBuffer;

public interface NativeBufferAllocator {
    ByteBuffer alloc_gFv_Zug(int size);

    ByteBuffer alloc_gFv_Zug_2(long size);

    void free_3GNKZMM(ByteBuffer byteBuffer);
}
