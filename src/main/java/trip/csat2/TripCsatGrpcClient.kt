/*
 * Submits a trip CSAT request over gRPC through a service looked up once at construction. Each
 * submission creates a call, attaches user data headers, then executes it.
 */
package trip.csat2

import api.BaseApiClient
import fendavio.v1.NavigationDornaServiceClient
import fendavio.v1.SubmitTripCsatRequest

open class TripCsatGrpcClient(private val grpcClientProvider: BaseApiClient) : TripCsatRemoteDataSource {

    private val service = grpcClientProvider.getService(NavigationDornaServiceClient::class)

    override suspend fun submitZenleRo(request: SubmitTripCsatRequest) {
        val call = service.SubmitTripCsat()
        // The metadata is set before execute so that the headers travel with this request.
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }
}
