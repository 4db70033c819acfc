/*
 * Declares one call that returns a non-null StateFlow of StatedPeykPersonInfo.
 */
package app.delivery.contacts;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.StateFlow;

public interface GetPersonInfoUseCase {
  @NonNull StateFlow<StatedPeykPersonInfo> execute();
}
