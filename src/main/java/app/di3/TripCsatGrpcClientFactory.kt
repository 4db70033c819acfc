/*
 * Koin factory that hands the BaseApiClient resolved by class to TripCsatGrpcClient as its
 * grpcClientProvider argument.
 */
package app.di3

import api.BaseApiClient
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import trip.csat2.TripCsatGrpcClient
import kotlin.Function2 as n

/**
 * Counterpart of TripCsatRestClient, built over BaseApiClient instead of CalbevanApi.
 */
class TripCsatGrpcClientFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        // A fresh client is made on each invoke; any sharing comes from how BaseApiClient is
        // defined.
        return TripCsatGrpcClient(
            grpcClientProvider = p1.get<BaseApiClient>(BaseApiClient::class, null, null),
        )
    }
}
