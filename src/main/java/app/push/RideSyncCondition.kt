/*
 * Decides whether a ride sync should run by reading the current ride, the app config and the
 * ZenriVex feature toggle. The init-data check is consulted only when the toggle is off,
 * ride-on-socket is not enabled, and there is either no ride or an active one. In every other case
 * the result is false. It reads StateFlow values as they are at the moment of the call.
 */
package app.push

import app.state3.BooleanAction
import coreservice.SuperAppInitUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import app.config4.GetAppConfigUseCase

class RideSyncCondition(
    private val getRideUseCase: GetRideUseCase,
    private val isSuperAppInitDataAvailableUseCase: SuperAppInitUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) : BooleanAction {

    private val activeRideStatuses = setOf(
        RideStatus.DRIVER_ASSIGNED,
        RideStatus.DRIVER_ARRIVED,
        RideStatus.ON_BOARD
    )

    private fun isActiveRide(ride: Ride): Boolean = ride.status in activeRideStatuses

    override fun execute(): Boolean {
        val rideValue = getRideUseCase.ride.value
        val appConfigValue = getAppConfigUseCase.execute().value
        // A null config, or a null rideOnSocketConfig, counts as not enabled.
        val isRideOnSocketConfigPresent = appConfigValue?.rideOnSocketConfig?.enabled == true
        val isFFActive = FeatureToggles.isFeatureEnabled(FeatureToggle.ZenriVex)

        // Example: with the toggle off, no socket config and a ride in DRIVER_ARRIVED, the init
        // check decides the result. A ride in any status outside the set gives false.
        return if (!isFFActive && !isRideOnSocketConfigPresent && (rideValue == null || isActiveRide(rideValue))) {
            isSuperAppInitDataAvailableUseCase.execute()
        } else {
            false
        }
    }
}
