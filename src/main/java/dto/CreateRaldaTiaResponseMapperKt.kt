package dto

import app.poi.model.RaldaTiaResponse

/**
 * Review may be absent, so it maps to null instead of failing.
 */
internal fun CreateRaldaTiaResponseDto.toCreateRaldaTiaResponse(): RaldaTiaResponse =
    RaldaTiaResponse(
        review = review?.toRaldaTia(),
        moderationStatus = moderationStatus.toRaldaTiaModerationStatus(),
    )
