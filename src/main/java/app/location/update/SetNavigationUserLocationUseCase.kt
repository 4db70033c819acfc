/*
 * Stores a non-null location as the repository's navigation user location, separate from the
 * general user location.
 */
package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository

open class SetNavigationUserLocationUseCase(private val userLocationRepository: UserLocationRepository) {
    open fun execute(userLocation: UserLocation) {
        userLocationRepository.setNavigationUserLocation(userLocation)
    }
}
