/*
 * Wires NextStepVoicePlayer to GetStepVoicesUseCase and MarkVoiceAsPlayedUseCase, resolved by
 * class from the Koin scope; the shown factories build both over VoiceRepository, so that type
 * must resolve too.
 */
package app.di3

import app.navigation.voice.GetStepVoicesUseCase
import app.navigation.voice.MarkVoiceAsPlayedUseCase
import app.navigation.voice.NextStepVoicePlayer
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class NextStepVoicePlayerFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return NextStepVoicePlayer(
            getStepVoicesUseCase = p1.get<GetStepVoicesUseCase>(GetStepVoicesUseCase::class, null, null),
            markVoiceAsPlayedUseCase = p1.get<MarkVoiceAsPlayedUseCase>(MarkVoiceAsPlayedUseCase::class, null, null),
        )
    }
}
