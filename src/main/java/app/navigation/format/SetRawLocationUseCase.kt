/*
 * Passes a user location to the repository as the raw navigation location.
 */
package app.navigation.format

import app.flags.UserLocation
import app.navigation.repository.RoutingRepository

class SetRawLocationUseCase(private val repository: RoutingRepository) {

    fun execute(location: UserLocation) {
        repository.setNavigationRawLocation(location)
    }
}
