/*
 * Writes the preferred color space onto BitmapFactory options, changing that options object in
 * place.
 */
package image.decode;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptions {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
