/*
 * Builds FetchLocalNextStepsVoicesUseCase from three local voice use cases: one for the needed
 * infos, one that gets local voices and one that updates them. GetLocalVoiceNeededInfosUseCase is
 * the type MapperFactory constructs, so this factory sits one step above it in the chain that ends
 * at FetchNextStepsVoicesUseCase in ControllerFactory.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.FetchLocalNextStepsVoicesUseCase
import app.navigation.voice.GetLocalVoiceNeededInfosUseCase
import app.navigation.voice.GetLocalVoicesUseCase
import app.navigation.voice.UpdateLocalVoicesUseCase

internal class ListenerFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val getLocalVoiceNeededInfosUseCase =
            p1.get<Any>(
                GetLocalVoiceNeededInfosUseCase::class,
                null,
                null,
            ) as GetLocalVoiceNeededInfosUseCase
        val getLocalVoicesUseCase = p1.get<Any>(GetLocalVoicesUseCase::class, null, null) as GetLocalVoicesUseCase
        val updateLocalVoicesUseCase = p1.get<Any>(UpdateLocalVoicesUseCase::class, null, null) as UpdateLocalVoicesUseCase
        return FetchLocalNextStepsVoicesUseCase(getLocalVoiceNeededInfosUseCase, getLocalVoicesUseCase, updateLocalVoicesUseCase)
    }
}
