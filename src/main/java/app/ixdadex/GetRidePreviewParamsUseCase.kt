/*
 * Gives read access to the ride preview request params kept by the holder, as a flow for callers
 * to collect.
 */
package app.ixdadex

import app.garrevel.RidePreviewParamsHolder
import taxi.tap30.passenger.RidePreviewRequestData
import kotlinx.coroutines.flow.Flow as n0_2

class GetRidePreviewParamsUseCase(
    private val ridePreviewParamsRepository: RidePreviewParamsHolder,
) {

    /**
     * Delegates straight to the holder's stored request params.
     */
    fun execute(): n0_2<RidePreviewRequestData> =
        ridePreviewParamsRepository.getRidePreviewParams()
}
