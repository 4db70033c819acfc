/*
 * Koin definition for UpdatePipModeUseCase. It passes the scope's ScreenStateStore as
 * userJourneyRepository, and the explicit type argument fixes the lookup to that type instead of
 * inferring it.
 */
package app.preview2

import app.repository.ScreenStateStore
import journey.usecase.UpdatePipModeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdatePipModeUseCaseProvider : Function2<Scope, ParametersHolder, UpdatePipModeUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdatePipModeUseCase {
        return UpdatePipModeUseCase(
            userJourneyRepository = p1.get<ScreenStateStore>(
                qualifier = null,
                parameters = null
            )
        )
    }
}
