/*
 * Suspends to get the repository's route style configuration flow and returns it unchanged.
 */
package i9

import app.repository.MapStyleRepository

open class GetRouteStyleConfigFlowUseCase(
    private val mapRepository: MapStyleRepository
) {
    open suspend fun execute() = mapRepository.getRouteStyleConfigFlow()
}
