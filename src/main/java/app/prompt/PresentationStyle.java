/*
 * Four presentation styles, from bottom sheet to full page; getEntries returns them as a list
 * built once, in declaration order.
 */
package app.prompt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PresentationStyle {
   BOTTOM_SHEET,
   BOTTOM_MODAL,
   CENTER_MODAL,
   FULL_PAGE;

   private static final EnumEntries<PresentationStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PresentationStyle> getEntries() {
      return $ENTRIES;
   }
}
