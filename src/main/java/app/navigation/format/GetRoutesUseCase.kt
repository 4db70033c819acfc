/*
 * Exposes the repository's routes StateFlow directly, so collectors get the current RoutesModel or
 * null.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.StateFlow

open class GetRoutesUseCase(
    private val routingRepository: RoutingRepository
) {
    open fun execute(): StateFlow<RoutesModel?> {
        return routingRepository.routesFlow
    }
}
