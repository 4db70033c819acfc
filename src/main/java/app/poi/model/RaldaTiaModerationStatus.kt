package app.poi.model

/**
 * Moderation state of a place review the passenger wrote.
 */
enum class RaldaTiaModerationStatus {
    UNSPECIFIED,
    PENDING,
    APPROVED,
    REJECTED
}
