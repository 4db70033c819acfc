package app.delivery.contacts;

/**
 * Same shape as SimpleAction, but a separate type for retrying.
 */
public interface RetryAction {
  void execute();
}
