/*
 * Declares a receiver list addressed by integer index and exposed as a non-null StateFlow. Its
 * calls change one entry, only an entry's state, or the whole list, and it also gives a per-index
 * flow and an editing index.
 */
package app.delivery.contacts;

import androidx.annotation.NonNull;

import delivery.PeykPersonInfoState;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public interface ReceiverListStore {
  @NonNull StateFlow<List<StatedPeykPersonInfo>> getReceivers();

  void addReceiver(StatedPeykPersonInfo receiver, int edittingReceiverIndex);

  void editReceiverState(PeykPersonInfoState state, int index);

  void editReceiver(StatedPeykPersonInfo receiver, int index);

  void removeReceiver(int receiverIndex);

  void removeAll();

  void updateAllReceivers(List<StatedPeykPersonInfo> receivers);

  int getIndexOfEditing();

  StateFlow<StatedPeykPersonInfo> getIndexed(int receiverIndex);
}
