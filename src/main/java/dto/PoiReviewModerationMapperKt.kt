package dto

import app.poi.model.PoiReviewModerationStatus

internal fun PoiReviewModerationStatusDto.toPoiReviewModerationStatus(): PoiReviewModerationStatus {
    // This `when` has no else branch, so a new DTO constant stops compilation until it is mapped
    // here.
    return when (this) {
        PoiReviewModerationStatusDto.UNSPECIFIED -> PoiReviewModerationStatus.UNSPECIFIED
        PoiReviewModerationStatusDto.PENDING -> PoiReviewModerationStatus.PENDING
        PoiReviewModerationStatusDto.APPROVED -> PoiReviewModerationStatus.APPROVED
        PoiReviewModerationStatusDto.REJECTED -> PoiReviewModerationStatus.REJECTED
    }
}
