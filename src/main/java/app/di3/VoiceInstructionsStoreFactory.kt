package app.di3

import app.headers.CustomUrlApi
import app.headers.CalbevanApi
import app.voice3.VoiceInstructionsServiceImpl as VoiceInstructionsStore
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

/**
 * Builds VoiceInstructionsStore from a CalbevanApi and a CustomUrlApi, each looked up by class.
 */
class VoiceInstructionsStoreFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return VoiceInstructionsStore(
            calbevanApi = p1.get<CalbevanApi>(CalbevanApi::class, null, null),
            customUrlApi = p1.get<CustomUrlApi>(CustomUrlApi::class, null, null),
        )
    }
}
