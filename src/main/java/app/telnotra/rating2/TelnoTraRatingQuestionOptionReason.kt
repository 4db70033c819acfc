package app.telnotra.rating2

/**
 * Equality uses key and text together, so same key, different text differs.
 */
data class TelnoTraRatingQuestionOptionReason(
    val key: String,
    val text: String
) {
}
