package app.state3

import kotlin.Result
import kotlin.Unit

/**
 * SSO logout operation.
 */
interface SsoLogoutSource {
    /**
     * The outcome is wrapped in Result; callers check it for success or failure.
     */
    suspend fun ssoLogout(): Result<Unit>
}
