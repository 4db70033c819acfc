package app.prompt;

import app.enums.a_2;
import app.enums.b_2;

public enum ImageStyle {
   ICON,
   BANNER;

   /**
    * Entries list is built at class load and reused on each call.
    */
   private static final a_2<ImageStyle> $ENTRIES = b_2.enumEntries(values());

   public static a_2<ImageStyle> getEntries() {
      return $ENTRIES;
   }
}
