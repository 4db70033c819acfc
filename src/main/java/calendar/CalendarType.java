/*
 * Names the two calendar systems, Gregorian and Jalali, and exposes them as a cached entries list.
 */
package calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CalendarType {
   Gregorian,
   Jalali;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<CalendarType> getEntries() {
      return $ENTRIES;
   }
}
