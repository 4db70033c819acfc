/*
 * Supplies a RoutingCameraConfigViewModel as a Koin ViewModel. Its three flow use cases and
 * coroutineDispatcherProvider are all resolved from the scope on each creation.
 */
package app.di3

import androidx.lifecycle.ViewModel
import app.bellaza.routing.RoutingCameraConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RoutingCameraConfigViewModelFactory: Scope.(ParametersHolder) -> ViewModel = {
    RoutingCameraConfigViewModel(
        getAppConfigFlowUseCase = get(),
        getRoutesFlowUseCase = get(),
        getActiveRouteIndexFlowUseCase = get(),
        coroutineDispatcherProvider = get()
    )
}
