/*
 * Passes a route index straight to the repository to select the active route.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository

class SetActiveRouteIndexUseCase(private val repository: RoutingRepository) {

    fun execute(index: Int) {
        repository.setActiveRouteIndex(index)
    }
}
