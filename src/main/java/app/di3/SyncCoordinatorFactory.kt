/*
 * Creates RouteVoiceRepositoryImpl from the voice-instructions service and API, the storage
 * imported under the LoggerHolder alias, and the gRPC config use case, each resolved from the
 * calling scope.
 */
package app.di3

import app.config2.GetGrpcConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import step.voices.RouteVoiceRepositoryImpl
import app.voice3.VoiceInstructionsApi
import app.voice3.VoiceInstructionsService
import app.voice.VoiceStorage as LoggerHolder

internal class SyncCoordinatorFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val voiceInstructionsService = p1.get<Any>(VoiceInstructionsService::class, null, null) as VoiceInstructionsService
        val voiceInstructionsApi = p1.get<Any>(VoiceInstructionsApi::class, null, null) as VoiceInstructionsApi
        // The lookup uses the aliased class, so the scope must bind that exact type; the alias
        // only renames it within this file.
        val loggerHolder = p1.get<Any>(LoggerHolder::class, null, null) as LoggerHolder
        val getGrpcConfigUseCase = p1.get<Any>(GetGrpcConfigUseCase::class, null, null) as GetGrpcConfigUseCase
        return RouteVoiceRepositoryImpl(voiceInstructionsService, voiceInstructionsApi, loggerHolder, getGrpcConfigUseCase)
    }
}
