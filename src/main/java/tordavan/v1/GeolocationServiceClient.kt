/*
 * Wire gRPC service whose Geolocate call sends a GeolocateRequest and yields a GeolocateResponse.
 */
package tordavan.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface GeolocationServiceClient : Service {
  fun Geolocate(): GrpcCall<GeolocateRequest, GeolocateResponse>
}
