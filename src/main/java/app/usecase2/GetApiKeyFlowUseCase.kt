/*
 * Hands out the RemoteConfigStore API key StateFlow unchanged; NewTokenFetcher reads its nullable
 * value directly.
 */
package app.usecase2

import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetApiKeyFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<String?> =
        repository.getApiKeyFlow()
}
