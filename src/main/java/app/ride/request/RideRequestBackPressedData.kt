/*
 * Pairs an optional camera position with a flag for navigating to the origin.
 */
package app.ride.request

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideRequestBackPressedData(val cameraPosition: Coordinates?, val shouldNavigateToOrigin: Boolean)
