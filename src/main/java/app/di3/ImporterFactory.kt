/*
 * Builds a GetRemoteVoicesUseCase from the same three scope lookups that
 * GetLocalVoicesUseCaseFactory uses, resolving them anew on every call.
 */
package app.di3

import app.navigation.voice.GetRemoteVoicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRemoteVoicesUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    GetRemoteVoicesUseCase(
        routeVoiceRepository = get(),
        getActiveRouteIndexFlowUseCase = get(),
        getRoutesFlowUseCase = get()
    )
}
