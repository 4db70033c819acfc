package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.buffer.b_2;

import app.gif.c_2;

import java.nio.ByteBuffer;

import og.a_2;

import uf.i;

import wf.v;

/**
 * An {@link ResourceTranscoder} for converting a {@link c_2} into the raw bytes of its buffer.
 */
public class GifBytesTranscoder implements ResourceTranscoder<c_2, byte[]> {
    @Nullable
    @Override
    public v<byte[]> transcode(@NonNull v<c_2> toTranscode,
                               @NonNull i options) {
        c_2 gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        // The bytes come straight from the buffer of the c_2; unlike the bitmap transcoder, the
        // input resource is not recycled here.
        return new b_2(a_2.toBytes(byteBuffer));
    }
}
