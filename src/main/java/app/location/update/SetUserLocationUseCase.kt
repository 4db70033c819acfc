/*
 * Stores a non-null location as the repository's general user location, separate from the
 * navigation location.
 */
package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository

open class SetUserLocationUseCase(private val userLocationRepository: UserLocationRepository) {
    open fun execute(userLocation: UserLocation) {
        userLocationRepository.setUserLocation(userLocation)
    }
}
