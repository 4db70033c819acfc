/*
 * Decides whether EXIF orientation should be read for a MIME type under a policy. It also
 * classifies an ExifInfo as rotated or as swapping width and height.
 */
package image.decode;

import app.kotlin.collections.IncidentConfirmationRowKt;

import java.util.Set;

import lang.NoWhenBranchMatchedException;

public final class ExifSupport {
  /**
   * The MIME types for which RESPECT_PERFORMANCE reads EXIF.
   */
  public static final Set<String> supportedMimeTypes = IncidentConfirmationRowKt.setOf(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});

  public static final boolean supports(ExifOrientationPolicy policy, String mimeType) {
    switch (policy) {
      case IGNORE:
        return false;
      case RESPECT_PERFORMANCE:
        // A null MIME type gives false. Matching is exact, so "image/JPEG" is not accepted.
        if (mimeType != null && supportedMimeTypes.contains(mimeType)) {
          return true;
        }
        return false;
      case RESPECT_ALL:
        return true;
      default:
		throw new NoWhenBranchMatchedException();
    }
  }

  public static final boolean isRotated(ExifInfo $this$isRotated) {
    // Only positive degrees count, so zero or negative values are treated as unrotated.
    return $this$isRotated.getRotationDegrees() > 0;
  }

  public static final boolean isSwapped(ExifInfo $this$isSwapped) {
    // Only quarter turns swap dimensions; 180 degrees keeps the width and height.
    return $this$isSwapped.getRotationDegrees() == 90 || $this$isSwapped.getRotationDegrees() == 270;
  }
}
