/*
 * Delegates Geolocate calls to a Wire GrpcClient.
 */
package tordavan.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcGeolocationServiceClient(
  private val client: GrpcClient
) : GeolocationServiceClient {
  /**
   * Each invocation returns a new call, not yet executed, bound to this path and its adapters.
   */
  override fun Geolocate(): GrpcCall<GeolocateRequest, GeolocateResponse> = client.newCall(GrpcMethod(
      "/tordavan.v1.GeolocationService/Geolocate",
      GeolocateRequest.ADAPTER,
      GeolocateResponse.ADAPTER))
}
