/*
 * Builds an ObserveSeniorWebViewOpenUseCase from the SeniorModeSettings resolved in the scope.
 * ViewWrapperFactory passes the same settings type to SeniorWebViewStateUpdater, so the observer
 * and the updater both receive what the scope yields for it.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.SeniorModeSettings
import app.superapp.usecase.ObserveSeniorWebViewOpenUseCase

/** Koin factory definition. */
class SingleWrapperFactory : Function2<Scope, ParametersHolder, ObserveSeniorWebViewOpenUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObserveSeniorWebViewOpenUseCase {
        return ObserveSeniorWebViewOpenUseCase(
            scope.get(clazz = SeniorModeSettings::class, qualifier = null, parameters = null)
        )
    }
}
