/*
 * Fetches a single point of interest by uid and returns the repository's Result unchanged.
 */
package app.poi.usecase

import app.poi.model.Poi
import app.poi.repository.PlacesRepository

open class GetPoiUseCase(private val placesRepository: PlacesRepository) {
    open suspend fun execute(poiUid: String): Result<Poi> {
        return placesRepository.getPoi(poiUid)
    }
}
