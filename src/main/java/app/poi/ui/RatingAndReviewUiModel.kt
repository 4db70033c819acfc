/*
 * Rating summary with a Float score and separate review and rating counts.
 */
package app.poi.ui

data class RatingAndReviewUiModel(
    val score: Float,
    val reviewCount: Int,
    val ratingCount: Int
)
