/*
 * Returns the store's StateFlow of a SystemFetchingInterval list, the type that the add and remove
 * use cases take.
 */
package app.usecase2

import app.auth2.SystemFetchingInterval
import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetSystemFetchingIntervalsFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<List<SystemFetchingInterval>> =
        repository.getSystemFetchingIntervalsFlow()
}
