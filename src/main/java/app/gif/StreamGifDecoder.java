/*
 * Adapts a byte-buffer GIF decoder to input streams: handles sniffs the stream header and accepts
 * it only when animation is not disabled, and decode reads the whole stream into memory and
 * delegates to the wrapped ByteBuffer decoder. The parser list and array pool are used only for
 * header detection.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import uf.DecodeOptions;
import uf.ResourceDecoder;

import wf.Resource;

import xf.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {

    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> list, ResourceDecoder<ByteBuffer, GifDrawable> resourceDecoder, ArrayPool arrayPool) {
        this.parsers = list;
        this.byteBufferDecoder = resourceDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Copies the stream in chunks of up to 16384 bytes until read returns -1; for example a
     * 40000-byte stream may arrive as 16384, 16384 and 7232 bytes. Returns null on IOException,
     * logging a warning only when level 5 (WARN) is loggable for the tag.
     */
    public static byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream inputStream, int i, int i2, @NonNull DecodeOptions options) throws IOException {
        byte[] streamToBytes = readStream(inputStream);
        // A null from readStream means the read failed; decode then returns null instead of
        // throwing.
        if (streamToBytes == null) {
            return null;
        }
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(streamToBytes), i, i2, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull DecodeOptions options) throws IOException {
        // The disable-animation option is checked first, so when it is set the stream header is
        // never read.
        if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
            return false;
        }
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, source, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
