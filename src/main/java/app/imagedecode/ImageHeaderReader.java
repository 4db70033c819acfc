/*
 * Abstracts the image source, which may be a file descriptor, an input stream or a byte buffer, so
 * that header probing and bitmap decoding read the same data. Each reader pairs the source with a
 * list of header parsers and an array pool, and hands them to ImageHeaderParserUtils to read the
 * orientation and image type. Because probing consumes bytes, every read goes through a rewinder
 * or rewinds the buffer, so that a later `decodeBitmap` starts again from the beginning. The
 * stream variant is the only one that keeps buffered bytes for rewinding, and `stopGrowingBuffers`
 * lets callers cap that buffer once header reads are done.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.pool.ArrayPool;
import app.util.ByteBufferUtil;
import app.util.Preconditions;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageHeaderReader {
    int getImageOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * Called after header probing; implementations that do not buffer treat it as a no-op.
     */
    void stopGrowingBuffers();

    /**
     * The descriptor rewinder needs API 21, hence the annotation on this class.
     */
    @RequiresApi(api = 21)
    public static final class ParcelImageHeaderReader implements ImageHeaderReader {
        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelImageHeaderReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.arrayPool = (ArrayPool) Preconditions.checkNotNull(arrayPool);
            this.parsers = (List) Preconditions.checkNotNull(list);
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // The rewinder itself is passed in, so the utility rewinds before each parser attempt
            // instead of reading from wherever the last read left off.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.arrayPool);
        }

        @Override
        public void stopGrowingBuffers() {
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Seeks the descriptor back to the start so decoding is not affected by bytes the
            // header parsers have already read.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    public static final class StreamImageHeaderReader implements ImageHeaderReader {
        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder rewinder;

        public StreamImageHeaderReader(InputStream inputStream, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.arrayPool = (ArrayPool) Preconditions.checkNotNull(arrayPool);
            this.parsers = (List) Preconditions.checkNotNull(list);
            // The rewinder buffers what has been read, using arrays from the shared pool, so the
            // stream can be reset after probing.
            this.rewinder = new InputStreamRewinder(inputStream, arrayPool);
        }

        @Override
        public int getImageOrientation() throws IOException {
            // Rewinds before handing the stream over, so orientation can be read after type, or
            // after a decode, in either order.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }

        @Override
        public void stopGrowingBuffers() {
            // Fixes the mark limit of the rewinder's buffer at its current size, so the decode
            // pass does not keep enlarging it.
            this.rewinder.fixMarkLimits();
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(this.rewinder.rewindAndGet(), null, options);
        }
    }

    public static final class ByteBufferImageHeaderReader implements ImageHeaderReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool arrayPool;

        /**
         * Unlike the other readers, nothing is checked for null here; a null buffer or list fails
         * only on first use.
         */
        public ByteBufferImageHeaderReader(ByteBuffer buffer, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.buffer = buffer;
            this.parsers = list;
            this.arrayPool = arrayPool;
        }

        public final InputStream openStream() {
            // Rewinds first so each stream starts at the buffer's beginning, whatever position
            // earlier reads left behind.
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(this.buffer));
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(this.parsers, ByteBufferUtil.rewind(this.buffer), this.arrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // The type lookup goes through the ByteBuffer overload without the array pool, while
            // the orientation lookup passes the pool.
            return ImageHeaderParserUtils.getType(this.parsers, ByteBufferUtil.rewind(this.buffer));
        }

        @Override
        public void stopGrowingBuffers() {
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // A new stream per decode keeps repeated decodes independent of any earlier probing.
            return BitmapFactory.decodeStream(openStream(), null, options);
        }
    }
}
