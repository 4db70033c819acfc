/*
 * Seven button variants, from PRIMARY to OUTLINED; getEntries exposes them as a list created once,
 * in declaration order.
 */
package app.prompt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonVariant {
   PRIMARY,
   GHOST,
   ELEVATED,
   DESTRUCTIVE,
   NAKED,
   BRAND,
   OUTLINED;

   private static final EnumEntries<ButtonVariant> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ButtonVariant> getEntries() {
      return $ENTRIES;
   }
}
