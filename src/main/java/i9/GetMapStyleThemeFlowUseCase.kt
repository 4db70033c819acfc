/*
 * Exposes the repository's map style theme flow as it is, without transforming it.
 */
package i9

import app.repository.MapStyleRepository

open class GetMapStyleThemeFlowUseCase(
    private val mapRepository: MapStyleRepository
) {
    open fun execute() = mapRepository.mapStyleThemeFlow
}
