package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config4.GetAppConfigUseCase
import app.briravia.GetSuperAppDalraToConfigUseCase

/** Koin factory definition. */
class DalraToConfigFactory : Function2<Scope, ParametersHolder, GetSuperAppDalraToConfigUseCase> {
    /**
     * Depends only on GetAppConfigUseCase, resolved without a qualifier. params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSuperAppDalraToConfigUseCase {
        return GetSuperAppDalraToConfigUseCase(
            scope.get(clazz = GetAppConfigUseCase::class, qualifier = null, parameters = null)
        )
    }
}
