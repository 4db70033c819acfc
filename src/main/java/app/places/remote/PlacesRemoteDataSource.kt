/*
 * Implements PoiService by forwarding each request to PlacesServiceClient, which is looked up from
 * clientProvider when the data source is built. All four methods follow one pattern: create a new
 * call object, attach metadata from addUserDataHeader, then suspend on execute and return its
 * response unchanged.
 */
package app.places.remote

import api.BaseApiClient
import lanbevik.v1.CreatePoiReviewRequest
import lanbevik.v1.CreatePoiReviewResponse
import lanbevik.v1.GetMyPoiReviewRequest
import lanbevik.v1.GetMyPoiReviewResponse
import lanbevik.v1.GetPoiRequest
import lanbevik.v1.GetPoiResponse
import lanbevik.v1.ListPoiReviewsRequest
import lanbevik.v1.ListPoiReviewsResponse
import lanbevik.v1.PlacesServiceClient

class PlacesRemoteDataSource(private val clientProvider: BaseApiClient) : PoiService {
    /**
     * Resolved once at construction, so every call goes through this same client instance.
     */
    private val placesClient = clientProvider.getService(PlacesServiceClient::class)

    // Each call carries the user data headers as request metadata.
    override suspend fun createPoiReview(
        request: CreatePoiReviewRequest
    ): CreatePoiReviewResponse {
        // Metadata is assigned to the call object before execute, and addUserDataHeader runs again
        // for every request.
        return placesClient.CreatePoiReview().also {
            it.requestMetadata = clientProvider.addUserDataHeader()
        }.execute(request)
    }

    override suspend fun getMyPoiReview(request: GetMyPoiReviewRequest): GetMyPoiReviewResponse {
        return placesClient.GetMyPoiReview().also {
            it.requestMetadata = clientProvider.addUserDataHeader()
        }.execute(request)
    }

    override suspend fun getPoi(request: GetPoiRequest): GetPoiResponse {
        return placesClient.GetPoi().also {
            it.requestMetadata = clientProvider.addUserDataHeader()
        }.execute(request)
    }

    override suspend fun listPoiReviews(request: ListPoiReviewsRequest): ListPoiReviewsResponse {
        return placesClient.ListPoiReviews().also {
            it.requestMetadata = clientProvider.addUserDataHeader()
        }.execute(request)
    }
}
