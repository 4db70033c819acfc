package app.di3

import api.BaseApiClient
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import route3.GrpcRouteApiImp
import kotlin.Function2 as n

/**
 * Unlike RouteApiImp, this API is built over BaseApiClient, not CalbevanApi.
 */
class GrpcRouteApiImpFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GrpcRouteApiImp(
            grpcClientProvider = p1.get<BaseApiClient>(BaseApiClient::class, null, null),
        )
    }
}
