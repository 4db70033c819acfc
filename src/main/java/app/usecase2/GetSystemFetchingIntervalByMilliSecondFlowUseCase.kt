/*
 * Returns the store's StateFlow of the system fetching interval in milliseconds, whose value may
 * be null.
 */
package app.usecase2

import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetSystemFetchingIntervalByMilliSecondFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<Long?> =
        repository.getSystemFetchingIntervalByMilliSecondFlow()
}
