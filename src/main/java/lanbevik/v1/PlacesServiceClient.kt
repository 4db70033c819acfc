package lanbevik.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * Wire gRPC client of the places service. Each method returns a call typed to one request and its
 * response.
 */
interface PlacesServiceClient : Service {
  fun GetPoi(): GrpcCall<GetPoiRequest, GetPoiResponse>

  fun ListPoiReviews(): GrpcCall<ListPoiReviewsRequest, ListPoiReviewsResponse>

  fun GetMyPoiReview(): GrpcCall<GetMyPoiReviewRequest, GetMyPoiReviewResponse>

  fun CreatePoiReview(): GrpcCall<CreatePoiReviewRequest, CreatePoiReviewResponse>
}
