/*
 * Stores a user location in the repository as the navigation matched location.
 */
package app.navigation.format

import app.flags.UserLocation
import app.navigation.repository.RoutingRepository

class SetMatchedLocationUseCase(private val repository: RoutingRepository) {

    fun execute(location: UserLocation) {
        repository.setNavigationMatchedLocation(location)
    }

}
