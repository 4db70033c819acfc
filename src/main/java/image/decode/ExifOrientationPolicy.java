package image.decode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Read by ExifSupport.supports. IGNORE never reads EXIF, RESPECT_PERFORMANCE reads it only for the
 * listed MIME types, and RESPECT_ALL always reads it.
 */
public enum ExifOrientationPolicy {
  IGNORE,
  RESPECT_PERFORMANCE,
  RESPECT_ALL;

  private static final EnumEntries<ExifOrientationPolicy> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ExifOrientationPolicy> getEntries() {
    return $ENTRIES;
  }
}
