/*
 * Puts together ObserveSeniorModeHandOverUseCase from the StartupExperienceRepository,
 * StartupCoordinator and AppUpdateStore found in the Koin scope. WebViewModelFactory looks up this
 * use case type, so its get succeeds only when a definition for it is registered.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.state3.StartupCoordinator
import app.service.StartupExperienceRepository
import app.state4.AppUpdateStore
import app.superapp.usecase.ObserveSeniorModeHandOverUseCase

/** Koin factory definition. */
class ServiceFactory :
    Function2<Scope, ParametersHolder, ObserveSeniorModeHandOverUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveSeniorModeHandOverUseCase {
        // Arguments follow the constructor's positional order: repository first, then the
        // coordinator and the update store.
        return ObserveSeniorModeHandOverUseCase(
            scope.get(clazz = StartupExperienceRepository::class, qualifier = null, parameters = null),
            scope.get(clazz = StartupCoordinator::class, qualifier = null, parameters = null),
            scope.get(clazz = AppUpdateStore::class, qualifier = null, parameters = null)
        )
    }
}
