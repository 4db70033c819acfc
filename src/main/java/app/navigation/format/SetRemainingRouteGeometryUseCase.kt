/*
 * Hands a remaining route geometry string, which may be null, to the repository.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository

class SetRemainingRouteGeometryUseCase(private val repository: RoutingRepository) {

    fun execute(geometry: String?) {
        repository.setRemainingRouteGeometry(geometry)
    }
}
