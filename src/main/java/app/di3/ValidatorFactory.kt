/*
 * Produces a GetNextStepsVoiceInfoUseCase from getRoutesFlowUseCase and getAppConfigFlowUseCase,
 * each looked up in the Koin scope.
 */
package app.di3

import app.navigation.voice.GetNextStepsVoiceInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetNextStepsVoiceInfoUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    GetNextStepsVoiceInfoUseCase(
        getRoutesFlowUseCase =  get(),
        getAppConfigFlowUseCase = get()
    )
}
