/*
 * A gRPC client for the navigation service built on a Wire GrpcClient. Each method creates a new
 * GrpcCall that binds a fixed service path to the request and response adapters. No request is
 * sent until the caller executes the returned call.
 */
package fendavio.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

public class GrpcNavigationDornaServiceClient(
  private val client: GrpcClient,
) : NavigationDornaServiceClient {
  /**
   * Every invocation returns a fresh call object, so a call cannot be shared between requests.
   */
  override fun GetBatchVoiceInstructionsLink():
      GrpcCall<GetBatchVoiceInstructionsLinkRequest, GetBatchVoiceInstructionsLinkResponse> =
      client.newCall(
    method = GrpcMethod(
      path =
          "/fendavio.v1.NavigationDornaService/GetBatchVoiceInstructionsLink",
      requestAdapter =
          GetBatchVoiceInstructionsLinkRequest.ADAPTER,
      responseAdapter =
          GetBatchVoiceInstructionsLinkResponse.ADAPTER,
    )
  )

  override fun Nearest(): GrpcCall<NearestRequest, NearestResponse> = client.newCall(
    method = GrpcMethod(
      path = "/fendavio.v1.NavigationDornaService/Nearest",
      requestAdapter = NearestRequest.ADAPTER,
      responseAdapter = NearestResponse.ADAPTER,
    )
  )

  override fun Route(): GrpcCall<RouteRequest, RouteResponse> = client.newCall(
    method = GrpcMethod(
      path = "/fendavio.v1.NavigationDornaService/Route",
      requestAdapter = RouteRequest.ADAPTER,
      responseAdapter = RouteResponse.ADAPTER,
    )
  )

  /**
   * The server routes by the path string exactly as written here, whatever the method is named.
   */
  override fun SubmitTripCsat(): GrpcCall<SubmitTripCsatRequest, SubmitTripCsatResponse> =
      client.newCall(
    method = GrpcMethod(
      path = "/fendavio.v1.NavigationDornaService/SubmitZenleRo",
      requestAdapter = SubmitTripCsatRequest.ADAPTER,
      responseAdapter = SubmitTripCsatResponse.ADAPTER,
    )
  )
}
