/*
 * Static helpers for searching bytes in a buffered source, checking for hardware bitmap configs,
 * and turning a dimension into pixels for a scale.
 */
package image.request;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.IOException;

import app.io.BufferedSource;
import app.io.ByteString;
import app.lang.NoWhenBranchMatchedException;
import view.size.Scale;
import view.size.Dimension;

public final class BitmapUtils {
    /**
     * Finds bytes between startIndex and endIndex by scanning for its first byte and confirming
     * each hit with rangeEquals, stepping one past a failed hit. Starts are searched only below
     * endIndex minus the pattern size; for example, a 4-byte pattern with endIndex 100 stops
     * before 96. An empty pattern throws.
     */
    public static final long indexOf(BufferedSource $this$indexOf, ByteString bytes, long startIndex, long endIndex) throws IOException {
        if (bytes.size() <= 0) {
            throw new IllegalArgumentException("bytes is empty");
        }
        byte b = bytes.getByte(0);
        long bytesOffset = startIndex;
        long bytesOffset2 = endIndex - bytes.size();
        while (true) {
            long offset = bytesOffset;
            if (offset >= bytesOffset2) {
                return -1;
            }
            long indexOf = $this$indexOf.indexOf(b, offset, bytesOffset2);
            if (indexOf == -1 || $this$indexOf.rangeEquals(indexOf, bytes)) {
                return indexOf;
            }
            bytesOffset = indexOf + 1;
        }
    }

    public static final boolean isHardware(Bitmap.Config $this$isHardware) {
        return Build.VERSION.SDK_INT >= 26 && $this$isHardware == Bitmap.Config.HARDWARE;
    }

    public static final float toPx(Dimension $this$toPx, Scale scale) {
        if ($this$toPx instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) $this$toPx).px;
        }
        // A non-pixel dimension becomes an extreme: FILL gives the smallest positive float and FIT
        // the largest.
        switch (scale) {
            case FILL:
                return Float.MIN_VALUE;
            case FIT:
                return Float.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Bitmap.Config toSoftware(Bitmap.Config $this$toSoftware) {
        // A null or hardware config becomes ARGB_8888, and any other config is returned unchanged.
        return $this$toSoftware != null ? !isHardware($this$toSoftware) ? $this$toSoftware : Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_8888;
    }
}
