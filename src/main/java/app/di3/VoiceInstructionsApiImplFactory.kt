/*
 * Builds VoiceInstructionsApiImpl over the BaseApiClient resolved by class, passed as
 * grpcClientProvider, the same way GrpcRouteApiImp and TripCsatGrpcClient are built.
 */
package app.di3

import api.BaseApiClient
import app.voice3.VoiceInstructionsApiImpl
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class VoiceInstructionsApiImplFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return VoiceInstructionsApiImpl(
            grpcClientProvider = p1.get<BaseApiClient>(BaseApiClient::class, null, null),
        )
    }
}
