package app.poi.model

data class PoiReview(
    val reviewUid: String,
    val poiUid: String,
    val rating: PoiReviewRating?,
    val reviewComment: String?,
    val userProfile: PoiReviewUserProfile?,
){
    companion object {
        /**
         * default and mock are built from the same values, so they compare equal.
         */
        val default = PoiReview("", "", PoiReviewRating.mock, null, PoiReviewUserProfile.mock)
        val mock = PoiReview("", "", PoiReviewRating.mock, null, PoiReviewUserProfile.mock)
    }
}
