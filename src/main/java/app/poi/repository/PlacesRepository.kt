package app.poi.repository

import app.poi.model.Poi
import app.poi.model.PoiReviewsPage
import app.poi.model.PoiReviewResponse
import app.poi.model.SubmittedPoiReview

/**
 * Points of interest and their reviews. Every call reports a failure in its Result rather than
 * throwing.
 */
interface PlacesRepository {
    suspend fun getPoi(poiUid: String): Result<Poi>

    suspend fun listPoiReviews(poiUid: String, pageSize: Int?, pageToken: String?): Result<PoiReviewsPage>

    /**
     * Null inside the Result when the user has not reviewed this POI.
     */
    suspend fun getMyPoiReview(poiUid: String): Result<PoiReviewResponse?>

    suspend fun createPoiReview(poiUid: String, review: SubmittedPoiReview): Result<PoiReviewResponse>
}
