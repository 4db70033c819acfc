package app.delivery.contacts;

/**
 * Distinct from the other no-argument actions; instances are not interchangeable.
 */
public interface SimpleAction {
  void execute();
}
