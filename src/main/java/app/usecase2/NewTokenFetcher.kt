/*
 * Fetches a new TokenInfo from the store using the API key's current value. When that StateFlow
 * holds null, it returns a ServiceException failure without calling the store.
 */
package app.usecase2

import app.api.error.ServiceException
import app.auth2.TokenInfo
import app.location8.RemoteConfigStore

class NewTokenFetcher(
    private val repository: RemoteConfigStore,
    private val apiKeyFlowUseCase: GetApiKeyFlowUseCase,
) {

    private suspend fun fetchNewToken(): Result<TokenInfo> {
        val apiKeyFlow = apiKeyFlowUseCase.execute()
        val apiKey = apiKeyFlow.value
        return if (apiKey != null) {
            repository.getNewToken(apiKey)
        } else {
            Result.failure(ServiceException())
        }
    }

    suspend fun execute(): Result<TokenInfo> = fetchNewToken()

}
