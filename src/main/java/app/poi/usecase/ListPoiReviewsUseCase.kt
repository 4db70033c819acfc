/*
 * Lists one page of reviews for a point of interest by delegating straight to the repository.
 */
package app.poi.usecase

import app.poi.model.PoiReviewsPage
import app.poi.repository.PlacesRepository

open class ListPoiReviewsUseCase(private val placesRepository: PlacesRepository) {
    open suspend fun execute(
        poiUid: String,
        limit: Int? = null,
        pageToken: String? = null
    ): Result<PoiReviewsPage> {
        // limit is forwarded as pageSize.
        return placesRepository.listPoiReviews(poiUid = poiUid, pageSize = limit, pageToken = pageToken)
    }
}
