package app.places.remote

import java.io.IOException

import lanbevik.v1.CreatePoiReviewRequest
import lanbevik.v1.CreatePoiReviewResponse
import lanbevik.v1.GetMyPoiReviewRequest
import lanbevik.v1.GetMyPoiReviewResponse
import lanbevik.v1.GetPoiRequest
import lanbevik.v1.GetPoiResponse
import lanbevik.v1.ListPoiReviewsRequest
import lanbevik.v1.ListPoiReviewsResponse

/**
 * Each call takes one request message and suspends until its response arrives. Failures while
 * sending or receiving may surface as IOException.
 */
interface PoiService {
    suspend fun getPoi(request: GetPoiRequest): GetPoiResponse

    suspend fun listPoiReviews(request: ListPoiReviewsRequest): ListPoiReviewsResponse

    suspend fun getMyPoiReview(request: GetMyPoiReviewRequest): GetMyPoiReviewResponse

    suspend fun createPoiReview(request: CreatePoiReviewRequest): CreatePoiReviewResponse
}
