/*
 * Supplies ClearRouteVoicesUseCase built around the VoiceRepository resolved from the calling
 * scope, and the ParametersHolder argument is ignored.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.voice.ClearRouteVoicesUseCase
import voice2.VoiceRepository

internal class CacheAdapterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val voiceRepository = p1.get<Any>(VoiceRepository::class, null, null) as VoiceRepository
        return ClearRouteVoicesUseCase(voiceRepository)
    }
}
