/*
 * Records in the store whether the user has passed the splash screen, value unchanged.
 */
package journey.usecase

import app.repository.ScreenStateStore

open class UpdateSplashScreenPassedUseCase(private val userJourneyRepository: ScreenStateStore) {
    open fun execute(value: Boolean) {
        userJourneyRepository.updateIsUserPassedSplashScreen(value)
    }
}
