package dto

import dto.PoiReviewDto as ReviewDto
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a body lacking either one still decodes.
 */
@Serializable
data class CreatePoiReviewResponseDto(
    val review: ReviewDto? = null,
    val moderationStatus: PoiReviewModerationStatusDto = PoiReviewModerationStatusDto.UNSPECIFIED,
) {
    companion object {
        val mock = CreatePoiReviewResponseDto(moderationStatus = PoiReviewModerationStatusDto.UNSPECIFIED)
    }
}
