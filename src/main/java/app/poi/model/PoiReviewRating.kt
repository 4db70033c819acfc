package app.poi.model

data class PoiReviewRating(
    val score: Float,
){
    companion object {
        /**
         * PoiReview.default and PoiReview.mock both embed this zero-score value.
         */
        val mock = PoiReviewRating(0f)
    }
}
