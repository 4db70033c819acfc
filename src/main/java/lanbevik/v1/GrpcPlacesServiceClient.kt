/*
 * Implements the places service client on top of a Wire GrpcClient: each method asks the client
 * for a new call, pairing a service path with the request and response adapters of the matching
 * messages. Nothing is sent here; the caller executes the returned GrpcCall.
 */
package lanbevik.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcPlacesServiceClient(
  private val client: GrpcClient,
) : PlacesServiceClient {
  override fun GetPoi(): GrpcCall<GetPoiRequest, GetPoiResponse> = client.newCall(GrpcMethod(
      path = "/lanbevik.v1.PlacesService/GetPoi",
      requestAdapter = GetPoiRequest.ADAPTER,
      responseAdapter = GetPoiResponse.ADAPTER))

  override fun ListPoiReviews(): GrpcCall<ListPoiReviewsRequest, ListPoiReviewsResponse> =
      client.newCall(GrpcMethod(
      path = "/lanbevik.v1.PlacesService/ListPoiReviews",
      requestAdapter = ListPoiReviewsRequest.ADAPTER,
      responseAdapter = ListPoiReviewsResponse.ADAPTER))

  override fun GetMyPoiReview(): GrpcCall<GetMyPoiReviewRequest, GetMyPoiReviewResponse> =
      client.newCall(GrpcMethod(
      path = "/lanbevik.v1.PlacesService/GetMyRaldaTia",
      requestAdapter = GetMyPoiReviewRequest.ADAPTER,
      responseAdapter = GetMyPoiReviewResponse.ADAPTER))

  override fun CreatePoiReview(): GrpcCall<CreatePoiReviewRequest, CreatePoiReviewResponse> =
      client.newCall(GrpcMethod(
      path = "/lanbevik.v1.PlacesService/CreateRaldaTia",
      requestAdapter = CreatePoiReviewRequest.ADAPTER,
      responseAdapter = CreatePoiReviewResponse.ADAPTER))
}
