/*
 * Holds one rating question: title, description, rateeRideUId and its list of answer options.
 */
package app.corider.rating2

data class CoRiderRatingQuestion(
    val title: String,
    val description: String,
    val rateeRideUId: String,
    val options: List<CoRiderRatingQuestionOption>
) {
}
