/*
 * Specializes SafetyCardStateUseCase so safety is always treated as important, and supplies the
 * destination limit and whether the ride's service type permits destination actions; the other
 * behaviour comes from the superclass.
 */
package ride.bottomsheet.discount

import app.config4.GetAppConfigUseCase
import passenger.safety.state.SafetyCardStateUseCase
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import ridepreview.RidePreviewConfigFinder
import app.ridetype.RideServiceType
import app.ridetype.RideServiceTypeUseCase
import taxi.tap30.passenger.domain.entity.Ride

class RideDestinationPolicy(
    getRideUseCase: GetRideUseCase,
    getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val getRideServiceInfo: RidePreviewConfigFinder,
    private val getRideTypeUseCase: RideServiceTypeUseCase,
    getRideAddressesUseCase: GetRideAddressesUseCase,
    getAppConfigUseCase: GetAppConfigUseCase
) : SafetyCardStateUseCase(getRideUseCase, getSafetyStatusUseCase, getRideAddressesUseCase, getAppConfigUseCase) {
    override fun isSafetyImportant(): Boolean {
        return true
    }

    /**
     * Looks up the service config by the ride's serviceKey, so a null ride, a missing config or a
     * null limit each yield 0.
     */
    override fun getMaxDestinations(ride: Ride?): Int {
        return ride?.let {
            getRideServiceInfo.execute(ride.serviceKey)?.destinationsLimit
        } ?: 0
    }

    override fun isDestinationActionAllowedByRideType(ride: Ride?): Boolean {
        if (ride == null) return false

        // The when has no else branch, so Regular allows destination actions, Line forbids them,
        // and any new RideServiceType value must be handled here.
        return when (getRideTypeUseCase.execute(ride)) {
            RideServiceType.Regular -> true
            RideServiceType.Line -> false
        }
    }
}
