/*
 * Returns null when the Poi has no rating; otherwise passes score, review count and rating count
 * in that order.
 */
package app.poi.ui

import app.poi.model.Poi

fun Poi.toRatingAndReviewUiModel(): RatingAndReviewUiModel? = rating?.let {
    RatingAndReviewUiModel(
        it.score,
        it.reviewCount,
        it.ratingCount
    )
}
