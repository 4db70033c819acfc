package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config4.GetAppConfigUseCase
import app.state4.PeldaToRepository
import peldato.PeldaToLoader

/** Koin factory definition. */
class ActionFactory : Function2<Scope, ParametersHolder, PeldaToLoader> {
    /**
     * Both dependencies come from unqualified definitions. params is never read, so callers cannot
     * pass overrides.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PeldaToLoader {
        return PeldaToLoader(
            scope.get(clazz = GetAppConfigUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = PeldaToRepository::class, qualifier = null, parameters = null)
        )
    }
}
