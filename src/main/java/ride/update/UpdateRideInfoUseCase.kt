/*
 * Applies a ride update received from a socket channel. It replaces the stored ride except for its
 * location, sets the extra info, and adds tipping info when a tip is present. Unlike the polling
 * path, tipping is added here without checking any tip config.
 */
package ride.update

import app.ride.SocketRideChannelResponse
import ride.mapping2.AddTippingInfo
import ride.mapping2.SetRideExtraInfoUseCase
import ride.mapping2.UpdateRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

class UpdateRideInfoUseCase(
    private val updateRideUseCase: UpdateRideUseCase,
    private val setRideExtraInfoUseCase: SetRideExtraInfoUseCase,
    private val addTippingInfoUseCase: AddTippingInfo,
) {

    /**
     * The current ride passed in is ignored, so the incoming ride is always what gets stored.
     */
    private fun extractRide(value: SocketRideChannelResponse,ride: Ride?): Ride{
        return value.ride
    }

    fun execute(value: SocketRideChannelResponse) {
        updateRideUseCase.updateRideExceptLocation {
            extractRide(value,it)
        }

        setRideExtraInfoUseCase.setRideExtraInfo(value.rideExtraInfo)

        value.tip?.let {
            addTippingInfoUseCase.execute(
                rideId = RideId(it.rideId),
                tippingInfo = it.tippingInfo
            )
        }
    }
}
