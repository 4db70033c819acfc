/*
 * Supplies Koin with a GetLocalVoicesUseCase built from routeVoiceRepository,
 * getActiveRouteIndexFlowUseCase and getRoutesFlowUseCase, all resolved from the scope.
 */
package app.di3

import app.navigation.voice.GetLocalVoicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetLocalVoicesUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    GetLocalVoicesUseCase(
        routeVoiceRepository = get(),
        getActiveRouteIndexFlowUseCase = get(),
        getRoutesFlowUseCase = get()
    )
}
