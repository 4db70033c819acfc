/*
 * Pairs a passenger's place review, which may be absent, with its moderation status.
 */
package app.poi.model

data class PoiReviewResponse(
    val review: PoiReview?,
    val moderationStatus: PoiReviewModerationStatus,
){
    companion object {
        val mock = PoiReviewResponse(PoiReview.mock, PoiReviewModerationStatus.UNSPECIFIED)
    }

}
