/*
 * Wraps a byte array as a Resource that reports byte[] as its class and the array length as its
 * size.
 */
package app.glide.buffer;

import androidx.annotation.NonNull;

import app.resource.Resource;

import app.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * Nothing to release; the array stays referenced until this object is dropped.
     */
    @Override // app.resource.Resource
    public void recycle() {
    }

    public ByteArrayResource(byte[] bArr) {
        this.bytes = Preconditions.checkNotNull(bArr);
    }

    @Override // app.resource.Resource
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // app.resource.Resource
    @NonNull
    public byte[] get() {
        // Returns the stored array itself, so a caller's changes show in later get calls.
        return this.bytes;
    }

    @Override // app.resource.Resource
    public int getSize() {
        // A 1024-element array reports 1024.
        return this.bytes.length;
    }
}
