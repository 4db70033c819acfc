/*
 * Decodes an InputStream into a Bitmap on API 28 and later with the platform ImageDecoder. It
 * reads the whole stream into a ByteBuffer, wraps that as an ImageDecoder source, and lets
 * AndroidImageDecoder apply the requested size and options.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.decode.DecodeOptions;
import app.decode.ResourceDecoder;
import app.resource.Resource;
import app.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(28)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final AndroidImageDecoder bitmapDecoder = new AndroidImageDecoder();

    @Override
    public final Resource<Bitmap> decode(@NonNull InputStream inputStream, int n, int n2, @NonNull DecodeOptions decodeOptions) throws IOException {
        // The stream is read fully into memory first because ImageDecoder takes a buffer-backed
        // source here.
        return this.bitmapDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), n, n2, decodeOptions);
    }

    @Override
    public final boolean handles(@NonNull InputStream inputStream, @NonNull DecodeOptions decodeOptions) throws IOException {
        // Claims every stream whatever the options are, so ordering among registered decoders
        // decides when this one runs.
        return true;
    }
}
