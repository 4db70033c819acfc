package app.prompt;

import app.enums.a_2;
import app.enums.b_2;

public enum PresentationStyle {
   BOTTOM_SHEET,
   BOTTOM_MODAL,
   CENTER_MODAL,
   FULL_PAGE;

   /**
    * Entries are computed once; getEntries() never builds a new list per call.
    */
   private static final a_2<PresentationStyle> $ENTRIES = b_2.enumEntries(values());

   public static a_2<PresentationStyle> getEntries() {
      return $ENTRIES;
   }
}
