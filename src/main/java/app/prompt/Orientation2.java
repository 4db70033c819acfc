package app.prompt;

import app.enums.a_2;
import app.enums.b_2;

public enum Orientation2 {
   HORIZONTAL,
   VERTICAL;

   /**
    * One shared entries list, built from values() when the class loads.
    */
   private static final a_2<Orientation2> $ENTRIES = b_2.enumEntries(values());

   public static a_2<Orientation2> getEntries() {
      return $ENTRIES;
   }
}
