/*
 * Declares a one-method callback that takes no argument and returns nothing.
 */
package app.delivery.contacts;

public interface CancelAction {
  void execute();
}
