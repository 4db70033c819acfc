/*
 * Declares a StateFlow of the sender Selection and a call that updates it.
 */
package app.delivery.contacts;

import kotlinx.coroutines.flow.StateFlow;

public interface SenderInfoHolder {
  StateFlow<Selection> getSenderInfo();

  void updateSenderInfo(Selection receiver);
}
