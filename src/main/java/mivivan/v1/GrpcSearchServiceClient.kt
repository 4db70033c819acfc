package mivivan.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * A [SearchServiceClient] which delegates to a [GrpcClient]. The gRPC methods and types for this
 * client can be accessed via [SearchServiceClient.Search].
 */
class GrpcSearchServiceClient(
  private val client: GrpcClient,
) : SearchServiceClient {
  /**
   * Each call yields a fresh single-use GrpcCall. The path must match the server's service and
   * method exactly.
   */
  override fun Search(): GrpcCall<SearchRequest, SearchResponse> =
      client.newCall(
          GrpcMethod(
            path = "/mivivan.v1.SearchService/Search",
            requestAdapter = SearchRequest.ADAPTER,
            responseAdapter = SearchResponse.ADAPTER,
          ),
          )
}
