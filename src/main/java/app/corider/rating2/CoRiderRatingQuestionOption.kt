/*
 * Holds one answer option, identified by integer rateKey, with its own list of reasons.
 */
package app.corider.rating2

data class CoRiderRatingQuestionOption(
    val rateKey: Int,
    val title: String,
    val reasons: List<CoRiderRatingQuestionOptionReason>
) {
}
