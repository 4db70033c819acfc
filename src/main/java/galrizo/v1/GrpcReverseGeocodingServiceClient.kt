package galrizo.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * The Wire client of [ReverseGeocodingServiceClient]: GrpcClient.create finds it by this name in the
 * interface's package.
 */
class GrpcReverseGeocodingServiceClient(
  private val client: GrpcClient,
) : ReverseGeocodingServiceClient {
  override fun Reverse(): GrpcCall<ReverseRequest, ReverseResponse> = client.newCall(GrpcMethod(
      path = "/galrizo.v1.ReverseGeocodingService/Reverse",
      requestAdapter = ReverseRequest.ADAPTER,
      responseAdapter = ReverseResponse.ADAPTER
  ))
}
