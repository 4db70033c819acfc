package app.di3

import api.BaseApiClient
import app.voice3.VoiceInstructionsApiImpl
import n70.a_2
import scope.b_2
import compose.n

/**
 * Each call builds a new VoiceInstructionsApiImpl around the BaseApiClient lookup.
 */
class VoiceInstructionsApiImplFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return VoiceInstructionsApiImpl(
            client = p1.get<BaseApiClient>(BaseApiClient::class, null, null),
        )
    }
}
