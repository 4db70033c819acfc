package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository

/**
 * Gives the user's current location once: the selected user location, else the latest GPS fix,
 * else the latest network fix; null while none is known.
 */
open class GetUserLocationUseCase(
    private val userLocationRepository: UserLocationRepository,
    private val latestGpsLocationFlowUseCase: GetLatestGpsLocationFlowUseCase,
    private val latestNetworkLocationFlowUseCase: GetLatestNetworkLocationFlowUseCase,
) {
    open fun execute(): UserLocation? =
        userLocationRepository.userLocationFlow.value
            ?: latestGpsLocationFlowUseCase.execute().value
            ?: latestNetworkLocationFlowUseCase.execute().value
}
