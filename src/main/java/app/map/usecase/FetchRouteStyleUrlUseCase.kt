package app.map.usecase

import app.repository.MapStyleRepository

/**
 * Loads the route style config found at the given URL into the map style repository, whose route
 * style flow then carries it.
 */
class FetchRouteStyleUrlUseCase(private val mapStyleRepository: MapStyleRepository) {
    suspend fun execute(routeStyleUrl: String) {
        mapStyleRepository.fetchRouteStyleConfig(routeStyleUrl)
    }
}
