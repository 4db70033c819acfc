/*
 * Replaces the ride preview request parameters held in the shared params store with the given
 * value.
 */
package ridepreviewscreen

import app.garrevel.RidePreviewParamsHolder
import taxi.tap30.passenger.RidePreviewRequestData

class RidePreviewParamsUpdater(
    private val ridePreviewParamsRepository: RidePreviewParamsHolder,
) {

    fun execute(ridePreviewParams: RidePreviewRequestData) {
        ridePreviewParamsRepository.setRidePreviewParams(ridePreviewParams)
    }

}
