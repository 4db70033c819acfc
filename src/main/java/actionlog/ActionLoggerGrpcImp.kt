/*
 * Fetches the action-logging config over gRPC, using a service client taken once from the provider
 * and sending an empty request on each call.
 */
package actionlog

import wellerio.v1.ActionLoggerServiceClient
import wellerio.v1.GetConfigRequest
import wellerio.v1.GetConfigResponse
import api.BaseApiClient

class ActionLoggerGrpcImp(private val grpcClientProvider: BaseApiClient) : ActionLogger{

    private val client = grpcClientProvider.getService(ActionLoggerServiceClient::class)

    override suspend fun getEnableLogs(): GetConfigResponse {
        val grpcCall = client.GetConfig().apply {
            // User-data headers are built anew for each call.
            requestMetadata = grpcClientProvider.addUserDataHeader()
        }
        val requestData = GetConfigRequest()
        val result = grpcCall.execute(requestData)
        return result
    }

}
