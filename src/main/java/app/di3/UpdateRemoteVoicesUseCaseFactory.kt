/*
 * Builds UpdateRemoteVoicesUseCase from VoiceRepository and GetActiveRouteIndexUseCase, both
 * resolved by class from the Koin scope.
 */
package app.di3

import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.voice.UpdateRemoteVoicesUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import voice2.VoiceRepository
import kotlin.Function2 as n

class UpdateRemoteVoicesUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        // Arguments are positional, so their order must match the constructor: VoiceRepository
        // first, then the route-index use case.
        return UpdateRemoteVoicesUseCase(
            p1.get<VoiceRepository>(VoiceRepository::class, null, null),
            p1.get<GetActiveRouteIndexUseCase>(GetActiveRouteIndexUseCase::class, null, null),
        )
    }
}
