/*
 * Submitted review: a float score and an optional comment that defaults to null.
 */
package app.poi.model

data class SubmittedPoiReview(
    val score: Float,
    val reviewComment: String? = null,
){
    companion object {
        val mock = SubmittedPoiReview(0f, null)
    }
}
