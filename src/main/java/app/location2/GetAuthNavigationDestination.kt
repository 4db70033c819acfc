package app.location2

import app.service.StartupExperienceRepository
import auth.status.UserDataStore
import taxi.tap30.core.usecase.UserStatus

/**
 * Picks where the main navigation host starts: with no signed-in user the sign-in graph; a signed-in
 * user goes to the super-app home when the splash is turned off, else to the splash screen.
 */
class GetAuthNavigationDestination(
    private val userDataStore: UserDataStore,
    private val startupExperienceRepository: StartupExperienceRepository,
) {
    val nextStep: AuthNavigationDestination
        get() = when {
            userDataStore.currentUserStatus !is UserStatus.IdentifiedStatus -> AuthNavigationDestination.Auth
            startupExperienceRepository.startupExperience.noSplash -> AuthNavigationDestination.Superapp
            else -> AuthNavigationDestination.Splash
        }
}
