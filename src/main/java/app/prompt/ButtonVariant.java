package app.prompt;

import app.enums.a_2;
import app.enums.b_2;

public enum ButtonVariant {
   PRIMARY,
   GHOST,
   ELEVATED,
   DESTRUCTIVE,
   NAKED,
   BRAND,
   OUTLINED;

   /**
    * Entries follow declaration order; reordering constants changes both ordinal and list order.
    */
   private static final a_2<ButtonVariant> $ENTRIES = b_2.enumEntries(values());

   public static a_2<ButtonVariant> getEntries() {
      return $ENTRIES;
   }
}
