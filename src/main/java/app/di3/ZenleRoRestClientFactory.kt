package app.di3

import app.headers.CalbevanApi
import n70.a_2
import scope.b_2
import trip.csat2.ZenleRoRestClient
import compose.n

/**
 * This client is built over CalbevanApi, while ZenleRoGrpcClient is its BaseApiClient counterpart.
 */
class ZenleRoRestClientFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return ZenleRoRestClient(
            calbevanApi = p1.get<CalbevanApi>(CalbevanApi::class, null, null),
        )
    }
}
