package app.poi.usecase

import app.poi.model.PoiReviewResponse
import app.poi.model.SubmittedPoiReview
import app.poi.repository.PlacesRepository

open class CreatePoiReviewUseCase(private val placesRepository: PlacesRepository) {
    /**
     * Returns the repository's Result as is; poiUid and review are not checked here.
     */
    open suspend fun execute(poiUid: String, review: SubmittedPoiReview): Result<PoiReviewResponse> {
        return placesRepository.createPoiReview(poiUid, review)
    }
}
