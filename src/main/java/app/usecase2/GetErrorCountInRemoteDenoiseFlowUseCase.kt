/*
 * Returns the store's StateFlow of the remote denoise error count as a non-null Int.
 */
package app.usecase2

import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetErrorCountInRemoteDenoiseFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<Int> =
        repository.getErrorCountInRemoteDenoiseFlow()
}
