/*
 * Koin definition for UpdateSplashScreenPassedUseCase, built on the scope's ScreenStateStore.
 * IsUserPassedSplashScreenUseCase reads through the same type, so an update is visible to it only
 * when both resolve to one shared store.
 */
package app.preview2

import app.repository.ScreenStateStore
import journey.usecase.UpdateSplashScreenPassedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateSplashScreenPassedUseCaseProvider :
    Function2<Scope, ParametersHolder, UpdateSplashScreenPassedUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): UpdateSplashScreenPassedUseCase {
        return UpdateSplashScreenPassedUseCase(
            userJourneyRepository = p1.get<ScreenStateStore>(null, parameters = null)
        )
    }
}
