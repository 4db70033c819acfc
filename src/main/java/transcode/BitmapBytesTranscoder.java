/*
 * Encodes a bitmap resource into a byte array using a fixed compress format and quality. The
 * default constructor picks JPEG at quality 100, and the result wraps a fresh byte array.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.glide.buffer.b_2;

import java.io.ByteArrayOutputStream;

import uf.i;

import wf.v;

/**
 * An {@link ResourceTranscoder} that uses {@link android.graphics.Bitmap.CompressFormat} and a
 * quality parameter to convert an {@link Bitmap} to a byte array.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public v<byte[]> transcode(@NonNull v<Bitmap> toTranscode,
                               @NonNull i options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Android reads quality as a hint from 0 to 100, and lossless formats such as PNG ignore
        // it.
        toTranscode.get().compress(format, quality, os);
        // Runs only after compress has written every byte into os, so releasing the bitmap cannot
        // cut off the output; callers should not use toTranscode after this.
        toTranscode.recycle();
        return new b_2(os.toByteArray());
    }
}
