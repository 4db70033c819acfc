/*
 * Two image styles, ICON and BANNER, with getEntries returning them as a list built once.
 */
package app.prompt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageStyle {
   ICON,
   BANNER;

   private static final EnumEntries<ImageStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ImageStyle> getEntries() {
      return $ENTRIES;
   }
}
