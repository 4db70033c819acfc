package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config4.GetAppConfigUseCase
import app.ridesuggestionusecase.GetSuperAppRideSuggestionConfigUseCase

/** Koin factory definition. */
class RideSuggestionConfigFactory : Function2<Scope, ParametersHolder, GetSuperAppRideSuggestionConfigUseCase> {
    /**
     * Depends only on GetAppConfigUseCase, resolved without a qualifier. params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSuperAppRideSuggestionConfigUseCase {
        return GetSuperAppRideSuggestionConfigUseCase(
            scope.get(clazz = GetAppConfigUseCase::class, qualifier = null, parameters = null)
        )
    }
}
