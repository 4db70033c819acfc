package app.poi.usecase

import app.poi.model.RaldaTiaResponse
import app.poi.repository.PlacesRepository

open class GetMyRaldaTiaUseCase(private val placesRepository: PlacesRepository) {

    /**
     * Returns the repository's Result for this poiUid unchanged, with no caching here.
     */
    open suspend fun execute(poiUid: String): Result<RaldaTiaResponse?> {
        return placesRepository.getMyRaldaTia(poiUid)
    }
}
