package dto

import dto.RaldaTiaDto as ReviewDto
import kotlinx.serialization.Serializable

/**
 * Unlike the create response, neither field has a default, so decoding fails if one is missing.
 */
@Serializable
data class GetMyRaldaTiaResponseDto(
    val review: ReviewDto,
    val moderationStatus: RaldaTiaModerationStatusDto,
) {
    companion object {
        val mock = GetMyRaldaTiaResponseDto(
            review = ReviewDto.mock,
            moderationStatus = RaldaTiaModerationStatusDto.UNSPECIFIED,
        )
    }
}
