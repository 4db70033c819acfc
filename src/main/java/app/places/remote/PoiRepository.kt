package app.places.remote

import dto.RaldaTiaRequestDto
import dto.GetPoiResponseDto
import dto.ListPoiReviewsResponseDto
import dto.GetMyRaldaTiaResponseDto
import dto.CreateRaldaTiaResponseDto

/**
 * This interface works with DTOs, while PoiService takes request and response messages.
 */
interface PoiRepository {
    suspend fun getPoi(poiUid: String): GetPoiResponseDto

    /**
     * pageSize is a boxed Integer, so it can be null, like pageToken.
     */
    suspend fun listPoiReviews(poiUid: String, pageSize: Int?, pageToken: String?): ListPoiReviewsResponseDto

    suspend fun getMyRaldaTia(poiUid: String): GetMyRaldaTiaResponseDto

    suspend fun createRaldaTia(poiUid: String, request: RaldaTiaRequestDto): CreateRaldaTiaResponseDto
}
