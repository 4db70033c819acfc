/*
 * Returns SeniorModeHandOverViewModel, typed as ViewModel, built from
 * ObserveSeniorModeHandOverUseCase and a dispatcher provider resolved in the Koin scope.
 * ServiceFactory in this package constructs that use case type from the startup repository, the
 * coordinator and the update store.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dispatch.CoroutineDispatcherProvider
import app.superapp.usecase.ObserveSeniorModeHandOverUseCase
import taxi.tap30.passenger.feature.superapp.webview.SeniorModeHandOverViewModel

/** Koin viewModel definition. */
class WebViewModelFactory :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return SeniorModeHandOverViewModel(
            scope.get(clazz = ObserveSeniorModeHandOverUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
