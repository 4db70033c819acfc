/*
 * Bundles a review and its moderation status into one kotlinx-serializable response object.
 */
package dto

import dto.PoiReviewDto as ReviewDto
import kotlinx.serialization.Serializable

@Serializable
data class GetMyPoiReviewResponseDto(
    val review: ReviewDto,
    val moderationStatus: PoiReviewModerationStatusDto,
) {
    companion object {
        /**
         * Sample instance built from the review's own mock and the UNSPECIFIED status.
         */
        val mock = GetMyPoiReviewResponseDto(
            review = ReviewDto.mock,
            moderationStatus = PoiReviewModerationStatusDto.UNSPECIFIED,
        )
    }
}
