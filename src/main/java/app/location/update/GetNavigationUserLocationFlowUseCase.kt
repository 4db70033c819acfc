package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository

/**
 * GetDenoisedNavigationLocationUseCase reads this flow as its raw, unsnapped input.
 */
open class GetNavigationUserLocationFlowUseCase(private val userLocationRepository: UserLocationRepository) {
    /**
     * This flow emits the user location during navigation mode,
     * either [UserLocation] or null
     */
    open fun execute() = userLocationRepository.navigationUserLocationFlow
}
