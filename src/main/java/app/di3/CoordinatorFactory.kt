/*
 * Constructs a GetRemoteVoiceNeededInfosUseCase for Koin; its only dependency,
 * getNextStepsVoiceNeededInfosUseCase, is looked up in the scope by parameter type.
 */
package app.di3

import app.navigation.voice.GetRemoteVoiceNeededInfosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRemoteVoiceNeededInfosUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    GetRemoteVoiceNeededInfosUseCase(
        getNextStepsVoiceNeededInfosUseCase = get()
    )
}
