/*
 * Creates a GetNextStepsVoiceNeededInfosUseCase from three scope lookups. Each get() throws when
 * Koin resolves it if no matching binding is registered.
 */
package app.di3

import app.navigation.voice.GetNextStepsVoiceNeededInfosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetNextStepsVoiceNeededInfosUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    GetNextStepsVoiceNeededInfosUseCase(
        getAllStepsVoicesUseCase = get(),
        getNextStepsVoiceInfoUseCase = get(),
        getActiveRouteIndexFlowUseCase = get(),
    )
}
