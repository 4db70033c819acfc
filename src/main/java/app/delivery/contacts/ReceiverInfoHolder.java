/*
 * Declares an update call for a receiver Selection and a StateFlow that exposes it.
 */
package app.delivery.contacts;

import kotlinx.coroutines.flow.StateFlow;

public interface ReceiverInfoHolder {
  void updateReceiverInfo(Selection receiver);

  StateFlow<Selection> getReceiverInfo();
}
