/*
 * Constructs a SeniorWebViewStateUpdater around the SeniorModeSettings from the Koin scope. This
 * is the same settings type that SingleWrapperFactory passes to ObserveSeniorWebViewOpenUseCase.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.SeniorModeSettings
import app.superapp.usecase.SeniorWebViewStateUpdater

/** Koin factory definition. */
class ViewWrapperFactory :
    Function2<Scope, ParametersHolder, SeniorWebViewStateUpdater> {
    override fun invoke(scope: Scope, params: ParametersHolder): SeniorWebViewStateUpdater {
        return SeniorWebViewStateUpdater(
            scope.get(clazz = SeniorModeSettings::class, qualifier = null, parameters = null)
        )
    }
}
