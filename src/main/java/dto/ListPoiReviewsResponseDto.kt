/*
 * Holds one serializable page of reviews plus a page token, both defaulting to empty.
 */
package dto

import dto.PoiReviewDto as ReviewDto
import kotlinx.serialization.Serializable

@Serializable
data class ListPoiReviewsResponseDto(
    val reviews: List<ReviewDto> = emptyList(),
    val nextPageToken: String = ""
) {
    companion object {
        val mock = ListPoiReviewsResponseDto()
    }
}
