package dto

import app.poi.model.PoiReviewResponse

/**
 * Review is required in this DTO, so no null check precedes mapping.
 */
internal fun GetMyPoiReviewResponseDto.toPoiReviewResponse(): PoiReviewResponse =
    PoiReviewResponse(
        review = review.toPoiReview(),
        moderationStatus = moderationStatus.toPoiReviewModerationStatus(),
    )
