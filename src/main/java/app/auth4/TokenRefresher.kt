/*
 * Requests a new auth token with the current API key, or fails with a ServiceException when there
 * is no key; the class and execute are both open, so subclasses can override them.
 */
package app.auth4

import app.usecase2.GetApiKeyFlowUseCase
import app.location8.TokenFetcher
import app.api.error.ServiceException
import app.auth2.TokenInfo

open class TokenRefresher(
    private val authRepository: TokenFetcher,
    private val getApiKeyFlowUseCase: GetApiKeyFlowUseCase,
) {
    open suspend fun execute(): Result<TokenInfo> {
        // Reads the key's current value once, so a key that arrives later is only used on the next
        // call.
        val apiKey = getApiKeyFlowUseCase.execute().value
        return when (apiKey) {
            // No API key available yet, so no token can be requested
            null -> Result.failure(ServiceException())

            else -> authRepository.getNewToken(apiKey)
        }
    }
}
