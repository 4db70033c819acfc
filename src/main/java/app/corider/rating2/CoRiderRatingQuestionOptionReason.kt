/*
 * Holds one reason as an immutable pair of a string key and its text.
 */
package app.corider.rating2

data class CoRiderRatingQuestionOptionReason(
    val key: String,
    val text: String
) {
}
