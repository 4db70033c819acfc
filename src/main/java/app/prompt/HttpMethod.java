/*
 * Five request methods including a CUSTOM option; getEntries returns a list of them built once, in
 * declaration order.
 */
package app.prompt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
   POST,
   GET,
   CUSTOM,
   PATCH,
   PUT;

   private static final EnumEntries<HttpMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<HttpMethod> getEntries() {
      return $ENTRIES;
   }
}
