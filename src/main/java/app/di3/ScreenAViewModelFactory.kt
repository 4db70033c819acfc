package app.di3

import androidx.lifecycle.ViewModel
import routing.HomeViewModel as RoutingVoiceViewModel
import app.payment.usecase.ValueLoader
import app.text4.TextProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * textProvider and valueLoader name their types explicitly; the other arguments are inferred from
 * constructor parameter types. A missing definition fails when the ViewModel is created.
 */
val RoutingVoiceViewModelFactory: Scope.(ParametersHolder) -> ViewModel = {
    RoutingVoiceViewModel(
        getRoutesUseCase = get(),
        getActiveRouteIndexUseCase = get(),
        nextStepVoicePlayer = get(),
        annotatorNotificationSelector = get(),
        getVoiceModeFlowUseCase = get(),
        prioritizedToPlayProvider = get(),
        clearRouteVoicesUseCase = get(),
        getRoutingStateUseCase = get(),
        textProvider = get<TextProvider>(),
        fetchNextStepsVoicesUseCase = get(),
        valueLoader = get<ValueLoader>(),
        actionExecutor = get(),
        requestExecutor = get(),
        dispatcherProvider = get()
    )
}
