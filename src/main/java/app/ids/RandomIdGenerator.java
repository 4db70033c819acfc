/*
 * Builds ids by joining the given timestamp and a random UUID with a hyphen.
 */
package app.ids;

import kotlin.uuid.Uuid;

public class RandomIdGenerator implements IdGenerator2 {

   @Override
   public String generateSpecificId(long timestamp) {
      return timestamp + "-" + Uuid.Companion.random();
   }
}
