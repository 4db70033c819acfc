package app.poi.model

/**
 * Moderation state of a place review the passenger wrote.
 */
enum class PoiReviewModerationStatus {
    UNSPECIFIED,
    PENDING,
    APPROVED,
    REJECTED
}
