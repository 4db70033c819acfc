/*
 * Calls the batch voice-instructions RPC through a gRPC client that is obtained from the shared
 * API client.
 */
package app.voice3

import api.BaseApiClient
import fendavio.v1.GetBatchVoiceInstructionsLinkRequest
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse
import fendavio.v1.NavigationDornaServiceClient

open class VoiceInstructionsApiImpl(
    private val grpcClientProvider: BaseApiClient,
) : VoiceInstructionsApi {
    /**
     * The service client is resolved once, when the object is built, and is reused for every call.
     */
    private val client: NavigationDornaServiceClient =
        grpcClientProvider.getService(NavigationDornaServiceClient::class)

    override suspend fun getBatchVoiceInstructionsLink(request: GetBatchVoiceInstructionsLinkRequest): GetBatchVoiceInstructionsLinkResponse =
        client
            .GetBatchVoiceInstructionsLink()
            .apply {
                // User-data headers are fetched again on each call and set as request metadata
                // before execute sends the request.
                requestMetadata =
                    grpcClientProvider.addUserDataHeader()
            }.execute(
                request = request,
            )
}
