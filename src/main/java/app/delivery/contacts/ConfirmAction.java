/*
 * Declares a single no-argument callback method that returns no value.
 */
package app.delivery.contacts;

public interface ConfirmAction {
  void execute();
}
