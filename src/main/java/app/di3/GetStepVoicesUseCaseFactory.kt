/*
 * Builds GetStepVoicesUseCase for Koin, binding its routeVoiceRepository parameter to the
 * VoiceRepository type resolved by class from the scope.
 */
package app.di3

import app.navigation.voice.GetStepVoicesUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import voice2.VoiceRepository
import kotlin.Function2 as n

class GetStepVoicesUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetStepVoicesUseCase(
            routeVoiceRepository = p1.get<VoiceRepository>(VoiceRepository::class, null, null),
        )
    }
}
