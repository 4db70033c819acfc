/*
 * Horizontal or vertical orientation; getEntries returns both constants as a list built once when
 * the class loads.
 */
package app.prompt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation2 {
   HORIZONTAL,
   VERTICAL;

   private static final EnumEntries<Orientation2> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Orientation2> getEntries() {
      return $ENTRIES;
   }
}
