/*
 * Koin definition for IsUserPassedSplashScreenUseCase, built on the scope's ScreenStateStore. The
 * splash-update and PiP providers here request the same type, so they share a store only if
 * ScreenStateStore is registered as a single.
 */
package app.preview2

import app.repository.ScreenStateStore
import journey.usecase.IsUserPassedSplashScreenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsUserPassedSplashScreenUseCaseProvider :
    Function2<Scope, ParametersHolder, IsUserPassedSplashScreenUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): IsUserPassedSplashScreenUseCase {
        return IsUserPassedSplashScreenUseCase(
            userJourneyRepository = p1.get<ScreenStateStore>(null, parameters = null)
        )
    }
}
