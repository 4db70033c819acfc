/*
 * Maps the user auth status stream to a flow of whether user data may be requested, with the rule
 * depending on the startup experience.
 */
package app.superapp.usecase

import app.auth6.AuthTokenStore
import app.service.StartupExperienceRepository
import auth.status.UserDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import taxi.tap30.core.usecase.UserStatus

class ObserveCanRequestUserDataUseCase(
    private val userDataStore: UserDataStore,
    private val accountManager: AuthTokenStore,
    private val startupExperienceRepository: StartupExperienceRepository,
) {
    /**
     * True only for a status that is neither unavailable nor disconnected while the account is
     * authenticated.
     */
    fun canRequestUserData(status: UserStatus): Boolean {
        return status !is UserStatus.Unavailable &&
            status !is UserStatus.Disconnected &&
            accountManager.isAuthenticated()
    }

    fun execute(): Flow<Boolean> {
        val startupExperience = startupExperienceRepository.getStartupExperience()
        // The startup experience is read once per execute call, so the chosen branch stays fixed
        // for that flow.
        return if (startupExperience.noSplash) {
            userDataStore.userAuthStatusStream
                .map { status -> canRequestUserData(status) }
                .onStart {
                    // emits the current authentication state before any user status arrives
                    emit(accountManager.isAuthenticated())
                }
        } else {
            // Here authentication is not checked; isPastInit alone decides.
            userDataStore.userAuthStatusStream.map { it.isPastInit() }
        }
    }
}
