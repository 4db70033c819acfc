/*
 * Suspends while the injected provider fetches a new access token; the result is not returned.
 */
package app.auth.usecase

import jalroLor.AccessTokenProvider

open class RefreshAccessTokenUseCase(private val authRepository: AccessTokenProvider) {
    open suspend fun execute() {
        authRepository.fetchNewAccessToken()
    }
}
