/*
 * Treats a buffer as SVG when it starts with "<" and "<svg" is found in the range 0 to 1024.
 */
package image.decode;

import app.io.BufferedSource;
import app.io.ByteString;

import image.request.BitmapUtils;

public final class SvgFormatDetector {
  public static final ByteString svgMagic;
  public static final ByteString openTag;

  static {
	ByteString.Companion $this$encodeUtf8$iv = ByteString.Companion;
    svgMagic = $this$encodeUtf8$iv.encodeUtf8("<svg");
    openTag = $this$encodeUtf8$iv.encodeUtf8("<");
  }

  public static final boolean isSvg(SizeCalculator sizeCalculator, BufferedSource source) {
    try {
      // The cheap first-byte check runs first, so the search is skipped for most non-text images.
      // An XML prolog still passes because it begins with "<".
      return source.rangeEquals(0L, openTag) && BitmapUtils.indexOf(source, svgMagic, 0L, 1024L) != -1L;
    } catch (Throwable error) {
      // Read failures propagate unchanged without being declared.
      throw sneakyRethrow(error);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
