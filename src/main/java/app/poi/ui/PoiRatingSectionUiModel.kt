/*
 * Rating section state with optional rating data and whether the user has rated; mock holds a null
 * rating and not rated.
 */
package app.poi.ui

data class PoiRatingSectionUiModel(
    val rating: RatingAndReviewUiModel?,
    val hasUserRated: Boolean
) {
    companion object {
        val mock = PoiRatingSectionUiModel(
            rating = null,
            hasUserRated = false
        )
    }
}
