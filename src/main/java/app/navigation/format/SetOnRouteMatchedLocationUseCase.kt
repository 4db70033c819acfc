/*
 * Stores a user location in the repository as the navigation on-route matched location.
 */
package app.navigation.format

import app.flags.UserLocation
import app.navigation.repository.RoutingRepository

class SetOnRouteMatchedLocationUseCase(private val repository: RoutingRepository) {

    fun execute(location: UserLocation) {
        repository.setNavigationOnRouteMatchedLocation(location)
    }


}
