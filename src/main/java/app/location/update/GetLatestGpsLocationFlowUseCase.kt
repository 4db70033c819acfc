/*
 * Exposes the repository's latest GPS location as a StateFlow holding a UserLocation or null,
 * readable through value or by collecting.
 */
package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository
import kotlinx.coroutines.flow.StateFlow

open class GetLatestGpsLocationFlowUseCase(private val userLocationRepository: UserLocationRepository) {
    open fun execute(): StateFlow<UserLocation?> {
        return userLocationRepository.latestGpsLocationFlow
    }
}
