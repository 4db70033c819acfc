package route3

import fendavio.v1.RouteRequest
import fendavio.v1.RouteResponse
import java.io.IOException

/**
 * Fetches routes over the gRPC navigation service.
 */
interface GrpcRouteApi {
    @Throws(IOException::class)
    suspend fun getRoutes(request: RouteRequest): RouteResponse
}
