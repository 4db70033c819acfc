/*
 * Exposes the repository's active route index as a StateFlow that collectors can observe for
 * changes.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow

open class GetActiveRouteIndexUseCase(
    private val routingRepository: RoutingRepository
) {
    open fun execute(): StateFlow<Int> {
        return routingRepository.activeRouteIndexFlow
    }
}
