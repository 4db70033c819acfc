package app.prompt;

import app.enums.a_2;
import app.enums.b_2;

public enum HttpMethod {
   POST,
   GET,
   CUSTOM,
   PATCH,
   PUT;

   /**
    * Created once from values(), so entries follow declaration order of the constants.
    */
   private static final a_2<HttpMethod> $ENTRIES = b_2.enumEntries(values());

   public static a_2<HttpMethod> getEntries() {
      return $ENTRIES;
   }
}
