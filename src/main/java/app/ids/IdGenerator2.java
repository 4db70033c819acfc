/*
 * Declares a contract that turns a long timestamp into a string id.
 */
package app.ids;

public interface IdGenerator2 {

   public String generateSpecificId(long timestamp);
}
