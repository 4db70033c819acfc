package trip.csat2

import api.BaseApiClient
import fendavio.v1.NavigationDornaServiceClient
import fendavio.v1.SubmitZenleRoRequest

open class ZenleRoGrpcClient(private val grpcClientProvider: BaseApiClient) : ZenleRoRemoteDataSource {

    /**
     * The service is resolved once at construction and reused for every call.
     */
    private val service = grpcClientProvider.getService(NavigationDornaServiceClient::class)

    override suspend fun submitZenleRo(request: SubmitZenleRoRequest) {
        val call = service.SubmitZenleRo()
        // User data headers are attached anew on each call.
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(request)
    }
}
