/*
 * Routes each incoming location by a config flag. When geoLocationSdk is enabled, the given
 * location is stored directly as both the user and the navigation location. Otherwise it is
 * recorded in the repository by provider, and both use cases recompute their locations from the
 * latest fixes.
 */
package app.location.update

import app.api.request.RequestExecutor
import app.flags.UserLocation
import app.location.repository.UserLocationRepository

open class UpdateUserLocationDispatcher(
    private val userLocationRepository: UserLocationRepository,
    private val updateUserLocationByLatestLocationsUseCase: UpdateUserLocationUseCase,
    private val updateNavigationUserLocationByLatestLocationsUseCase: UpdateNavigationUserLocationUseCase,
    private val getAppConfigFlowUseCase: RequestExecutor,
    private val setUserLocationUseCase: SetUserLocationUseCase,
    private val setNavigationUserLocationUseCase: SetNavigationUserLocationUseCase,
) {
    open fun execute(userLocation: UserLocation) {
        when {
            isNavigationEnabled() -> setUserAndNavigationLocation(userLocation = userLocation)
            else -> updateUserLocation(userLocation)
        }
    }

    private fun updateUserLocation(userLocation: UserLocation) {
        userLocationRepository.updateUserLocationByProvider(userLocation)
        updateUserLocationByLatestLocationsUseCase.execute()
        // Both use cases run in sequence, each reading its flows and config independently.
        updateNavigationUserLocationByLatestLocationsUseCase.execute()
    }

    /**
     * The same object goes to both stores, bypassing the freshness and spoof checks the use cases
     * apply.
     */
    private fun setUserAndNavigationLocation(userLocation: UserLocation) {
        setUserLocationUseCase.execute(userLocation)
        setNavigationUserLocationUseCase.execute(userLocation)
    }

    /**
     * A null config or any missing level counts as disabled because of the == true comparison.
     */
    private fun isNavigationEnabled(): Boolean = getAppConfigFlowUseCase.execute()
        .value?.geoLocation?.geoLocationSdk?.enable == true

}
