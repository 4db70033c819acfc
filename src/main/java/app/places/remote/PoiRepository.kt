package app.places.remote

import dto.PoiReviewRequestDto
import dto.GetPoiResponseDto
import dto.ListPoiReviewsResponseDto
import dto.GetMyPoiReviewResponseDto
import dto.CreatePoiReviewResponseDto

/**
 * This interface works with DTOs, while PoiService takes request and response messages.
 */
interface PoiRepository {
    suspend fun getPoi(poiUid: String): GetPoiResponseDto

    /**
     * pageSize is a boxed Integer, so it can be null, like pageToken.
     */
    suspend fun listPoiReviews(poiUid: String, pageSize: Int?, pageToken: String?): ListPoiReviewsResponseDto

    suspend fun getMyPoiReview(poiUid: String): GetMyPoiReviewResponseDto

    suspend fun createPoiReview(poiUid: String, request: PoiReviewRequestDto): CreatePoiReviewResponseDto
}
