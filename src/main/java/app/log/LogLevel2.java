/*
 * Four log levels; getEntries returns them as a list built once from values(), in declaration
 * order.
 */
package app.log;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel2 {
   INFO,
   ERROR,
   WARN,
   NEUTRAL;

   private static final EnumEntries<LogLevel2> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<LogLevel2> getEntries() {
      return $ENTRIES;
   }
}
