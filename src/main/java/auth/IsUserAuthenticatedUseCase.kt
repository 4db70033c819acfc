package auth

import app.auth6.AuthTokenStore

/**
 * Whether a signed-in account is stored on this device; read once by the callers that need it.
 */
open class IsUserAuthenticatedUseCase(
    private val authTokenStore: AuthTokenStore,
) {
    open fun execute(): Boolean = authTokenStore.isAuthenticated()
}
