package location.api

import api.BaseApiClient
import belrino.v1.FootprintServiceClient
import belrino.v1.SendFootstepRequest

/**
 * Sends the user's footsteps over the footprint gRPC service. Each call carries the client's
 * current user-data headers, as the other gRPC APIs of the app do.
 */
class FootstepGrpc(private val grpcClientProvider: BaseApiClient) : LocationSender {
    private val footprintClient = grpcClientProvider.getService(FootprintServiceClient::class)

    override suspend fun sendUserLocation(footprint: SendFootstepRequest) {
        val call = footprintClient.SendFootstep()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        call.execute(footprint)
    }
}
