package dto

import dto.RaldaTiaDto as ReviewDto
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so a body lacking either one still decodes.
 */
@Serializable
data class CreateRaldaTiaResponseDto(
    val review: ReviewDto? = null,
    val moderationStatus: RaldaTiaModerationStatusDto = RaldaTiaModerationStatusDto.UNSPECIFIED,
) {
    companion object {
        val mock = CreateRaldaTiaResponseDto(moderationStatus = RaldaTiaModerationStatusDto.UNSPECIFIED)
    }
}
