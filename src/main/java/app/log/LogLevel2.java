package app.log;

import app.enums.a_2;
import app.enums.b_2;

public enum LogLevel2 {
   INFO,
   ERROR,
   WARN,
   NEUTRAL;

   /**
    * Built once from values() at class load; getEntries() returns that same object every call.
    */
   private static final a_2<LogLevel2> $ENTRIES = b_2.enumEntries(values());

   public static a_2<LogLevel2> getEntries() {
      return $ENTRIES;
   }
}
