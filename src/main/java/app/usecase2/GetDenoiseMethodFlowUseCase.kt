/*
 * Returns the store's denoise method StateFlow; both denoise resolvers read its current value
 * synchronously.
 */
package app.usecase2

import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetDenoiseMethodFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<String?> =
        repository.getDenoiseMethodFlow()
}
