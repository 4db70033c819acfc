package dto

import app.poi.model.PoiReviewResponse

/**
 * Review may be absent, so it maps to null instead of failing.
 */
internal fun CreatePoiReviewResponseDto.toCreatePoiReviewResponse(): PoiReviewResponse =
    PoiReviewResponse(
        review = review?.toPoiReview(),
        moderationStatus = moderationStatus.toPoiReviewModerationStatus(),
    )
