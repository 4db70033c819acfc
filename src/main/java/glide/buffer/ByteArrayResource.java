/*
 * Presents a byte array as a resource handle whose size is the array length in bytes.
 */
package glide.buffer;

import androidx.annotation.NonNull;

import engine.ResourceHandle;

import util.Checks;

public class ByteArrayResource implements ResourceHandle<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Checks.checkNotNull(bytes);
    }

    @Override // engine.ResourceHandle
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // engine.ResourceHandle
    @NonNull
    public byte[] get() {
        // Returns the stored reference, so writes by one caller show up to every other holder.
        return this.bytes;
    }

    @Override // engine.ResourceHandle
    public int getSize() {
        return this.bytes.length;
    }

    @Override // engine.ResourceHandle
    public void recycle() {
    }
}
