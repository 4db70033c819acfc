/*
 * Reads from the store a StateFlow telling whether the user has passed the splash screen.
 */
package journey.usecase

import app.repository.ScreenStateStore
import kotlinx.coroutines.flow.StateFlow

open class IsUserPassedSplashScreenUseCase(private val userJourneyRepository: ScreenStateStore) {
    open fun execute(): StateFlow<Boolean> = userJourneyRepository.getIsUserPassedSplashScreen()
}
