package app.telnotra.rating2

/**
 * Two options are equal only when rateKey, title and every reason match.
 */
data class TelnoTraRatingQuestionOption(
    val rateKey: Int,
    val title: String,
    val reasons: List<TelnoTraRatingQuestionOptionReason>
) {
}
