/*
 * Builds an UpdateLocalVoicesUseCase from getActiveRouteIndexFlowUseCase and routeVoiceRepository,
 * both resolved from the Koin scope.
 */
package app.di3

import app.navigation.voice.UpdateLocalVoicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UpdateLocalVoicesUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    UpdateLocalVoicesUseCase(
        getActiveRouteIndexFlowUseCase = get(),
        routeVoiceRepository = get()
    )
}
