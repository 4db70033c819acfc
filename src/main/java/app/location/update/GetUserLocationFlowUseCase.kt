package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository

/**
 * Passes the repository's userLocationFlow through with no filtering or mapping.
 */
open class GetUserLocationFlowUseCase(private val userLocationRepository: UserLocationRepository) {
    /**
     * This flow emits the user location, either [UserLocation] or null
     */
    open fun execute() = userLocationRepository.userLocationFlow
}
