/*
 * Serves points of interest and their reviews through the PlacesRepository interface, sending each
 * call to one of two backends. Every method reads isGrpcEnabled again, so a config change applies
 * from the next call. The request goes either to placesGrpc as a generated request message or to
 * placesApi as plain arguments. Both answers are mapped to the same domain types, through the
 * grpcmapper or dto converters. runCatching turns any exception from the call or the mapping into
 * a failed Result instead of throwing it.
 */
package places.data

import app.config2.GetGrpcConfigUseCase
import app.places.remote.PoiRepository
import app.places.remote.PoiService
import app.poi.model.Poi
import app.poi.model.PoiReviewResponse
import app.poi.model.PoiReviewsPage
import app.poi.model.SubmittedPoiReview
import app.poi.repository.PlacesRepository
import lanbevik.v1.GetMyPoiReviewRequest
import lanbevik.v1.GetPoiRequest
import lanbevik.v1.ListPoiReviewsRequest
import grpcmapper.toCreatePoiReviewRequest
import grpcmapper.toCreatePoiReviewResponse
import grpcmapper.toPoi
import grpcmapper.toPoiReviewResponse
import grpcmapper.toPoiReviewsPage
import dto.toCreatePoiReviewResponse
import dto.toPoi
import dto.toPoiReviewRequestDto
import dto.toPoiReviewResponse
import dto.toPoiReviewsPage

open class PlacesPoiRepository(
    private val placesApi: PoiRepository,
    private val placesGrpc: PoiService,
    private val grpcConfigUseCase: GetGrpcConfigUseCase,
) : PlacesRepository {
    override suspend fun getPoi(poiUid: String): Result<Poi> = runCatching {
        if (isGrpcEnabled()) {
            placesGrpc.getPoi(GetPoiRequest(poiUid)).toPoi()
        } else {
            placesApi.getPoi(poiUid).toPoi()
        }
    }

    /**
     * pageSize and pageToken reach either backend unchanged, null included.
     */
    override suspend fun listPoiReviews(
        poiUid: String,
        pageSize: Int?,
        pageToken: String?,
    ): Result<PoiReviewsPage> = runCatching {
        if (isGrpcEnabled()) {
            placesGrpc.listPoiReviews(
                ListPoiReviewsRequest(
                    poi_uid = poiUid,
                    page_size = pageSize,
                    page_token = pageToken,
                ),
            ).toPoiReviewsPage()
        } else {
            placesApi.listPoiReviews(
                poiUid = poiUid,
                pageSize = pageSize,
                pageToken = pageToken,
            ).toPoiReviewsPage()
        }
    }

    /**
     * The success value may be null, depending on how each backend's answer maps.
     */
    override suspend fun getMyPoiReview(poiUid: String): Result<PoiReviewResponse?> = runCatching {
        if (isGrpcEnabled()) {
            placesGrpc.getMyPoiReview(GetMyPoiReviewRequest(poiUid)).toPoiReviewResponse()
        } else {
            placesApi.getMyPoiReview(poiUid = poiUid).toPoiReviewResponse()
        }
    }

    override suspend fun createPoiReview(
        poiUid: String,
        review: SubmittedPoiReview,
    ): Result<PoiReviewResponse> = runCatching {
        // For gRPC, poiUid is folded into the request message. For REST, it travels as its own
        // argument beside a DTO of the review.
        if (isGrpcEnabled()) {
            placesGrpc.createPoiReview(review.toCreatePoiReviewRequest(poiUid = poiUid))
                .toCreatePoiReviewResponse()
        } else {
            placesApi.createPoiReview(
                poiUid = poiUid,
                request = review.toPoiReviewRequestDto(),
            ).toCreatePoiReviewResponse()
        }
    }

    // Chooses the gRPC backend over the REST API when enabled in the config.
    fun isGrpcEnabled(): Boolean = grpcConfigUseCase.execute().enable
}
