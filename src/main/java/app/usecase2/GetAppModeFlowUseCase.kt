/*
 * Returns the store's StateFlow of the app mode as a RideType, whose value is non-null.
 */
package app.usecase2

import app.auth2.RideType
import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetAppModeFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<RideType> =
        repository.getAppModeFlow()
}
