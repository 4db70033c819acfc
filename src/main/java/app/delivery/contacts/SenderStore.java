/*
 * Declares a single sender exposed as a non-null StateFlow, replaced as a whole or by setting only
 * its PeykPersonInfoState.
 */
package app.delivery.contacts;

import androidx.annotation.NonNull;

import delivery.PeykPersonInfoState;

import kotlinx.coroutines.flow.StateFlow;

public interface SenderStore {
  @NonNull StateFlow<StatedPeykPersonInfo> getSender();

  void updateSender(StatedPeykPersonInfo sender);

  void setPeykPersonInfoState(PeykPersonInfoState personInfoState);
}
