/*
 * Lets Glide reread a ByteBuffer from its start: Factory wraps each buffer in a rewinder, and
 * rewindAndGet resets the position to zero and returns that same buffer, so each reader starts at
 * byte 0.
 */
package glide.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    @NonNull
    public ByteBuffer rewindAndGet() {
        // Cast to Buffer keeps the call binary-compatible across JDK versions.
        ((Buffer) this.buffer).position(0);
        // Only the position moves and the limit stays, so a limit lowered by an earlier reader
        // still cuts the data short.
        return this.buffer;
    }

    /**
     * Nothing is released here; the buffer stays with whoever passed it in.
     */
    @Override // com.bumptech.glide.load.data.DataRewinder
    public void cleanup() {
    }
}
