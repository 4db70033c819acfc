/*
 * Suspends while the map style repository fetches route style configuration for the given style.
 */
package i9

import app.repository.MapStyleRepository

open class FetchRouteStyleConfigUseCase(
    private val mapRepository: MapStyleRepository
) {
    open suspend fun execute(style: String) {
        mapRepository.fetchRouteStyleConfig(style)
    }
}
