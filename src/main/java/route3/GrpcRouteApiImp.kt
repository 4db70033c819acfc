/*
 * Fetches routes over gRPC through a navigation client taken from the shared API client, attaching
 * user-data headers to each call before executing it.
 */
package route3

import api.BaseApiClient
import java.io.IOException
import fendavio.v1.NavigationDornaServiceClient
import fendavio.v1.RouteRequest
import fendavio.v1.RouteResponse

open class GrpcRouteApiImp (private val grpcClientProvider: BaseApiClient) : GrpcRouteApi{
   /**
    * Resolved once at construction and reused by every getRoutes call.
    */
   private  val navigationClient: NavigationDornaServiceClient = grpcClientProvider.getService(NavigationDornaServiceClient::class)

    @Throws(IOException::class)
    override suspend fun getRoutes(request: RouteRequest): RouteResponse {
      val call =   navigationClient.Route()
        val metadata = grpcClientProvider.addUserDataHeader()

        // A new call is built for each request, and its metadata is set before execute so the
        // headers go out with it.
        call.requestMetadata = metadata

        return call.execute(request)
    }


}
