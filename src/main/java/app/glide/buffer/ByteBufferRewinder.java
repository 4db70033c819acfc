/*
 * Lets Glide reread a ByteBuffer by moving its position back to zero, and the nested factory
 * builds one rewinder per buffer. No copy is made, so every reader shares the same buffer and its
 * position.
 */
package app.glide.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    /**
     * No resources to free; the buffer is left as it is.
     */
    @Override
    public void cleanup() {
    }

    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }
    }

    /**
     * A null buffer is accepted here and only fails later, when rewindAndGet is called.
     */
    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        // Only the position changes and the limit stays: after a read that stopped at 500 of a
        // 1000-byte limit, the next read again sees bytes 0 to 999. The cast binds the call to
        // Buffer.position(int), which older Java runtimes also provide, rather than ByteBuffer's
        // covariant override.
        return this.buffer;
    }
}
