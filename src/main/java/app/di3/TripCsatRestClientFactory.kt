package app.di3

import app.headers.CalbevanApi
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import trip.csat2.TripCsatRestClient
import kotlin.Function2 as n

/**
 * This client is built over CalbevanApi, while TripCsatGrpcClient is its BaseApiClient counterpart.
 */
class TripCsatRestClientFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return TripCsatRestClient(
            calbevanApi = p1.get<CalbevanApi>(CalbevanApi::class, null, null),
        )
    }
}
