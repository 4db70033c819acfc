/*
 * Builds FetchRemoteNextStepsVoicesUseCase, the remote half consumed by ControllerFactory, from
 * three scope lookups: the remote needed-infos, remote voice retrieval and remote voice update use
 * cases. It mirrors the local wiring in ListenerFactory, with the remote counterparts in the same
 * argument positions.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.FetchRemoteNextStepsVoicesUseCase
import app.navigation.voice.GetRemoteVoiceNeededInfosUseCase
import app.navigation.voice.GetRemoteVoicesUseCase
import app.navigation.voice.UpdateRemoteVoicesUseCase

internal class MediatorFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val getRemoteVoiceNeededInfosUseCase =
            p1.get<Any>(
                GetRemoteVoiceNeededInfosUseCase::class,
                null,
                null,
            ) as GetRemoteVoiceNeededInfosUseCase
        val getRemoteVoicesUseCase = p1.get<Any>(GetRemoteVoicesUseCase::class, null, null) as GetRemoteVoicesUseCase
        val updateRemoteVoicesUseCase = p1.get<Any>(UpdateRemoteVoicesUseCase::class, null, null) as UpdateRemoteVoicesUseCase
        return FetchRemoteNextStepsVoicesUseCase(getRemoteVoiceNeededInfosUseCase, getRemoteVoicesUseCase, updateRemoteVoicesUseCase)
    }
}
