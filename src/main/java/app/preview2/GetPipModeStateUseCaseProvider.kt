/*
 * Koin definition for GetPipModeStateUseCase. The explicit ScreenStateStore type argument fixes
 * the lookup to that type, and the resolved store is passed in as userJourneyRepository.
 */
package app.preview2

import app.repository.ScreenStateStore
import journey.usecase.GetPipModeStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetPipModeStateUseCaseProvider : Function2<Scope, ParametersHolder, GetPipModeStateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetPipModeStateUseCase {
        return GetPipModeStateUseCase(
            userJourneyRepository = p1.get<ScreenStateStore>(null, parameters = null)
        )
    }
}
