package app.auth

import auth.registration.AuthEventLogger
import auth.status.UserDataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.feature.auth.SsoRepository

/**
 * Moves a signed-in user of the old token login onto an SSO session. The refresh-token flow hands
 * a pre-auth token to PreAuthTokenHolder; for each new one, the token is exchanged for the SSO
 * cookie and the user's existing session is taken over. Each step is logged with the migration
 * events; a failed step ends that attempt and the user stays signed in as before.
 */
class AuthRepository2(
    private val preAuthTokenHolder: PreAuthTokenHolder,
    private val ssoRepository: SsoRepository,
    private val userDataStore: UserDataStore,
    private val authEventLogger: AuthEventLogger,
) {

    /** Runs until its scope is cancelled; the Application launches it once per process. */
    suspend fun execute() {
        preAuthTokenHolder.preAuthToken
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .collect { migrate(it) }
    }

    private suspend fun migrate(preAuthToken: String) {
        val userId = getUserID(userDataStore.currentUserStatus)
        authEventLogger.startMigrationPreAuthEvent(userId, preAuthToken)

        val preAuthResult = ssoRepository.preAuth(preAuthToken)
        preAuthResult.exceptionOrNull()?.let {
            authEventLogger.migrationPreAuthFailed(userId, it.message)
            return
        }
        authEventLogger.migrationGetSsoTokenEvent(userId)

        // revokeSession logs its own success and missing-session events.
        try {
            ssoRepository.revokeSession()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            authEventLogger.migrationFailedEvent(userId, e.message)
        }
    }
}
