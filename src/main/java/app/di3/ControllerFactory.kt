/*
 * Composes FetchNextStepsVoicesUseCase from the local and remote next-steps voice fetch use cases,
 * which ListenerFactory and MediatorFactory in this package construct.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.FetchLocalNextStepsVoicesUseCase
import app.navigation.voice.FetchNextStepsVoicesUseCase
import app.navigation.voice.FetchRemoteNextStepsVoicesUseCase

internal class ControllerFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val fetchLocalNextStepsVoicesUseCase = p1.get<Any>(FetchLocalNextStepsVoicesUseCase::class, null, null) as FetchLocalNextStepsVoicesUseCase
        val fetchRemoteNextStepsVoicesUseCase =
            p1.get<Any>(FetchRemoteNextStepsVoicesUseCase::class, null, null) as FetchRemoteNextStepsVoicesUseCase
        // Local comes first and remote second, matching the constructor's parameter order.
        return FetchNextStepsVoicesUseCase(fetchLocalNextStepsVoicesUseCase, fetchRemoteNextStepsVoicesUseCase)
    }
}
