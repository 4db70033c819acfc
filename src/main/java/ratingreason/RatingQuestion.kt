/*
 * Models a rating question in two variants, one with badge answers and one with text answers. Each
 * carries its own answers and co-rider answers of the same item type, plus the question text, the
 * minimum and maximum reason counts, and whether comments are allowed.
 */
package ratingreason

/**
 * Each variant overrides these open properties and also passes the same values up to this
 * constructor.
 */
sealed class RatingQuestion(
    open val text: String,
    open val minimumRequiredReasons: Int,
    open val maximumRequiredReasons: Int,
    open val hasComments: Boolean
) {
    /**
     * Each variant narrows this to its own item kind, so Badge and Text questions never mix item
     * types.
     */
    abstract val coRiderAnswers: List<RatingReasonItem>

    data class Badge(
        val answers: List<RatingReasonItem.Badge>,
        override val coRiderAnswers: List<RatingReasonItem.Badge>,
        override val text: String,
        override val minimumRequiredReasons: Int,
        override val maximumRequiredReasons: Int,
        override val hasComments: Boolean
    ) : RatingQuestion(text, minimumRequiredReasons, maximumRequiredReasons, hasComments)

    data class Text(
        val answers: List<RatingReasonItem.Text>,
        override val coRiderAnswers: List<RatingReasonItem.Text>,
        override val text: String,
        override val minimumRequiredReasons: Int,
        override val maximumRequiredReasons: Int,
        override val hasComments: Boolean
    ) : RatingQuestion(text, minimumRequiredReasons, maximumRequiredReasons, hasComments)
}
