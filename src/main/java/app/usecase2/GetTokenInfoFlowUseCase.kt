/*
 * Returns the store's StateFlow of the current TokenInfo, whose value may be null.
 */
package app.usecase2

import app.auth2.TokenInfo
import app.location8.RemoteConfigStore
import kotlinx.coroutines.flow.StateFlow

class GetTokenInfoFlowUseCase(
    private val repository: RemoteConfigStore,
) {
    fun execute(): StateFlow<TokenInfo?> =
        repository.getTokenInfoFlow()
}
