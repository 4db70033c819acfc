/*
 * Assembles a SeniorModeUrlProvider from three parts resolved in the scope: the
 * SeniorModeConfigStore, the app config selector and IsSeniorUseCase.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import superapp2.SeniorModeConfigStore
import app.config4.AppConfigSelectorUseCase
import app.service.IsSeniorUseCase
import app.superapp.usecase.SeniorModeUrlProvider

/** Koin factory definition. */
class FeatureBundleFactory : Function2<Scope, ParametersHolder, SeniorModeUrlProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): SeniorModeUrlProvider {
        // The three lookups run in argument order. If any of them has no definition, Koin's get
        // throws before the provider is built.
        return SeniorModeUrlProvider(
            scope.get(clazz = SeniorModeConfigStore::class, qualifier = null, parameters = null),
            scope.get(clazz = AppConfigSelectorUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = IsSeniorUseCase::class, qualifier = null, parameters = null)
        )
    }
}
