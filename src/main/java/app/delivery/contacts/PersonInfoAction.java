/*
 * Declares a callback that receives one Selection value and returns nothing.
 */
package app.delivery.contacts;

public interface PersonInfoAction {
  void execute(Selection person);
}
