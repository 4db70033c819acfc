/*
 * Creates GetLocalVoiceNeededInfosUseCase from the next-steps needed-infos use case in the scope.
 * The result is the first argument that ListenerFactory passes to
 * FetchLocalNextStepsVoicesUseCase.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.GetLocalVoiceNeededInfosUseCase
import app.navigation.voice.GetNextStepsVoiceNeededInfosUseCase

internal class MapperFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val getNextStepsVoiceNeededInfosUseCase =
            p1.get<Any>(
                GetNextStepsVoiceNeededInfosUseCase::class,
                null,
                null,
            ) as GetNextStepsVoiceNeededInfosUseCase
        return GetLocalVoiceNeededInfosUseCase(getNextStepsVoiceNeededInfosUseCase)
    }
}
