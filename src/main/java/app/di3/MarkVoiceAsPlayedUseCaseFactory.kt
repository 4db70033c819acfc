/*
 * Creates MarkVoiceAsPlayedUseCase with the VoiceRepository resolved from the Koin scope, passed
 * as routeVoiceRepository; NextStepVoicePlayerFactory resolves this use case by class.
 */
package app.di3

import app.navigation.voice.MarkVoiceAsPlayedUseCase
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import voice2.VoiceRepository
import kotlin.Function2 as n

class MarkVoiceAsPlayedUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return MarkVoiceAsPlayedUseCase(
            routeVoiceRepository = p1.get<VoiceRepository>(VoiceRepository::class, null, null),
        )
    }
}
