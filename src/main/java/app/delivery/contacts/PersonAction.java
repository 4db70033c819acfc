/*
 * Declares a callback that receives one StatedPeykPersonInfo and returns nothing.
 */
package app.delivery.contacts;

public interface PersonAction {
  void execute(StatedPeykPersonInfo person);
}
