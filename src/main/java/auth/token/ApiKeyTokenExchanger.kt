/*
 * Exchanges the stored API key for a new token: reads the key flow's current value, fails with
 * MissingApiKeyException when it is null, and otherwise delegates to the refresher.
 */
package auth.token

import app.location.repository.TokenRefresher
import auth.model.TokenInfo
import network.errors.MissingApiKeyException

open class ApiKeyTokenExchanger(
    private val authRepository: TokenRefresher,
    private val getApiKeyFlowUseCase: GetApiKeyFlowUseCase,
) {
    open suspend fun execute(): Result<TokenInfo> {
        val apiKey = getApiKeyFlowUseCase.execute().value
            ?: return Result.failure(MissingApiKeyException())

        return authRepository.getNewToken(apiKey)
    }
}
