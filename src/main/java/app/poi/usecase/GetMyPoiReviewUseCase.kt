package app.poi.usecase

import app.poi.model.PoiReviewResponse
import app.poi.repository.PlacesRepository

open class GetMyPoiReviewUseCase(private val placesRepository: PlacesRepository) {

    /**
     * Returns the repository's Result for this poiUid unchanged, with no caching here.
     */
    open suspend fun execute(poiUid: String): Result<PoiReviewResponse?> {
        return placesRepository.getMyPoiReview(poiUid)
    }
}
