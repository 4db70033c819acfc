/*
 * Builds the HomeViewModel, imported under the alias RoutingVoiceViewModel, as a Koin ViewModel.
 * It resolves all fourteen constructor arguments from the scope.
 */
package app.di3

import androidx.lifecycle.ViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.payment.usecase.ValueLoader
import app.text4.TextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RoutingVoiceViewModelFactory: Scope.(ParametersHolder) -> ViewModel = {
    RoutingVoiceViewModel(
        getRoutesFlowUseCase = get(),
        getActiveRouteIndexFlowUseCase = get(),
        findTriggerableRouteVoiceAndMarkAsPlayedUseCase = get(),
        findTriggerableAnnotatorVoiceUseCase = get(),
        getVoiceModeFlowUseCase = get(),
        updateVoiceModeUseCase = get(),
        clearVoicesUseCase = get(),
        getRoutingStateFlowUseCase = get(),
        getActiveTripIdUseCase = get<TextProvider>(),
        fetchNextStepsVoicesUseCase = get(),
        getLastAppLogsConfigUseCase = get<ValueLoader>(),
        addLogActionLoggerUseCase = get(),
        getAppConfigFlowUseCase = get(),
        coroutineDispatcherProvider = get()
    )
}
