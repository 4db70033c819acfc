/*
 * One page of reviews with a non-null next-page token; mock leaves both empty.
 */
package app.poi.model

data class PoiReviewsPage(
    val reviews: List<PoiReview>,
    val nextPageToken: String,
){
    companion object {
        val mock = PoiReviewsPage(emptyList(), "")
    }
}
