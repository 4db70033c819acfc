/*
 * Reads EXIF orientation from encoded image bytes and then undoes it on the decoded bitmap.
 * getExifData reads through source.peek() and returns ExifInfo.NONE when ExifSupport rules EXIF
 * out for the policy and MIME type. reverseTransformations takes that result, mirrors and rotates
 * the bitmap about its centre into a new bitmap, and recycles the input.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;

import app.io.BufferedSource;

import image.request.BitmapConfigs;

public final class BitmapTransformer {
    public static final BitmapTransformer INSTANCE = new BitmapTransformer();
    /**
     * Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG. This one shared Paint is used for
     * every transform.
     */
    public static final Paint paint = new Paint(3);

    public final ExifInfo getExifData(String mimeType, BufferedSource source, ExifOrientationPolicy policy) {
        try {
            if (ExifSupport.supports(policy, mimeType)) {
                // The stream is wrapped so that available() reports a large count until end of
                // stream is reached.
                ExifInterface exifInterface = new ExifInterface(new LimitedInputStream(source.peek().inputStream()));
                return new ExifInfo(exifInterface.isFlipped(), exifInterface.getRotationDegrees());
            }
            return ExifInfo.NONE;
        } catch (Throwable error) {
            // Any failure, including a checked IOException, propagates unchanged without being
            // declared.
            throw sneakyRethrow(error);
        }
    }

    public final Bitmap reverseTransformations(Bitmap bitmap, ExifInfo exifData) {
        // When there is no flip and no positive rotation, the same bitmap is returned and it is
        // not recycled.
        if (!exifData.isFlipped() && !ExifSupport.isRotated(exifData)) {
            return bitmap;
        }
        Matrix outputMatrix = new Matrix();
        float centerX = ((float) bitmap.getWidth()) / 2.0f;
        float centerY = ((float) bitmap.getHeight()) / 2.0f;
        // The mirror is applied before the rotation. Because these are post operations, swapping
        // the two blocks would change the result.
        if (exifData.isFlipped()) {
            outputMatrix.postScale(-1.0f, 1.0f, centerX, centerY);
        }
        if (ExifSupport.isRotated(exifData)) {
            outputMatrix.postRotate(exifData.getRotationDegrees(), centerX, centerY);
        }
        RectF rect = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        outputMatrix.mapRect(rect);
        // Example: a 400x300 bitmap rotated 90 degrees about (200,150) maps to left 50 and top
        // -50. Translating by (-50, 50) moves it to the origin of the new canvas.
        if (rect.left != 0.0f || rect.top != 0.0f) {
            outputMatrix.postTranslate(-rect.left, -rect.top);
        }
        // At 90 or 270 degrees the width and height swap, so 400x300 becomes 300x400.
        Bitmap outputBitmap = ExifSupport.isSwapped(exifData) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), BitmapConfigs.getSafeConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), BitmapConfigs.getSafeConfig(bitmap));
        new Canvas(outputBitmap).drawBitmap(bitmap, outputMatrix, paint);
        // The input is recycled, so callers must use only the returned bitmap after a transform.
        bitmap.recycle();
        return outputBitmap;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
