/*
 * Forwards reverse-geocoding and search requests to gRPC service clients, which are fetched once
 * from the shared provider when the object is built. Each call attaches the provider's user-data
 * header metadata and then runs with the request.
 */
package geocoding

import api.BaseApiClient
import galrizo.v1.ReverseGeocodingServiceClient
import galrizo.v1.ReverseRequest
import galrizo.v1.ReverseResponse
import mivivan.v1.SearchRequest
import mivivan.v1.SearchResponse
import mivivan.v1.SearchServiceClient
import java.io.IOException

open class GrpcSearchApi(private val grpcClientProvider: BaseApiClient) : GeocodingClient {
    private val reverseClient = grpcClientProvider.getService(ReverseGeocodingServiceClient::class)
    private val searchClient = grpcClientProvider.getService(SearchServiceClient::class)

    @Throws(IOException::class)
    override suspend fun reverse(request: ReverseRequest): ReverseResponse {
        // A new call object is made for each request, and its metadata must be set before execute
        // runs.
        val call = reverseClient.Reverse()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        return call.execute(request)
    }

    @Throws(IOException::class)
    override suspend fun search(request: SearchRequest): SearchResponse {
        val call = searchClient.Search()
        call.requestMetadata = grpcClientProvider.addUserDataHeader()
        return call.execute(request)
    }

}
