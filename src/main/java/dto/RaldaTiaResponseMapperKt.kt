package dto

import app.poi.model.RaldaTiaResponse

/**
 * Review is required in this DTO, so no null check precedes mapping.
 */
internal fun GetMyRaldaTiaResponseDto.toRaldaTiaResponse(): RaldaTiaResponse =
    RaldaTiaResponse(
        review = review.toRaldaTia(),
        moderationStatus = moderationStatus.toRaldaTiaModerationStatus(),
    )
