package app.poi.repository

import app.poi.model.Poi
import app.poi.model.PoiReviewsPage
import app.poi.model.RaldaTiaResponse
import app.poi.model.SubmittedRaldaTia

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
    suspend fun getMyRaldaTia(poiUid: String): Result<RaldaTiaResponse?>

    suspend fun createRaldaTia(poiUid: String, review: SubmittedRaldaTia): Result<RaldaTiaResponse>
}
