/*
 * Reads the current user access token from the injected provider; the result may be null.
 */
package app.auth.usecase

import jalroLor.AccessTokenProvider

open class GetUserAccessTokenUseCase(private val authRepository: AccessTokenProvider) {
    open fun execute(): String? {
        return authRepository.getUserAccessToken()
    }
}
