package app.poi.usecase

import app.poi.model.RaldaTiaResponse
import app.poi.model.SubmittedRaldaTia
import app.poi.repository.PlacesRepository

open class CreateRaldaTiaUseCase(private val placesRepository: PlacesRepository) {
    /**
     * Returns the repository's Result as is; poiUid and review are not checked here.
     */
    open suspend fun execute(poiUid: String, review: SubmittedRaldaTia): Result<RaldaTiaResponse> {
        return placesRepository.createRaldaTia(poiUid, review)
    }
}
