/*
 * Implements FootprintServiceClient by turning each service method into a Wire call on the shared
 * GrpcClient.
 */
package belrino.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcFootprintServiceClient(
  private val client: GrpcClient,
) : FootprintServiceClient {
  /**
   * Each invocation returns a new call, with the path and both adapters fixing how messages
   * travel.
   */
  override fun SendFootstep(): GrpcCall<SendFootstepRequest, SendFootstepResponse> =
      client.newCall(GrpcMethod(
      path = "/belrino.v1.FootprintService/SendFootstep",
      requestAdapter = SendFootstepRequest.ADAPTER,
      responseAdapter = SendFootstepResponse.ADAPTER
  ))
}
