/*
 * Bundles a ride with an optional waiting time, an optional pickup deadline and its safety state.
 */
package app.ride.service

import editride.SafetyState
import taxi.tap30.passenger.domain.entity.Ride

data class RideServicesStates(
    val ride: Ride,
    val driverWaitingTime: Long?,
    val pickupDeadline: Long?,
    val safety: SafetyState
)
