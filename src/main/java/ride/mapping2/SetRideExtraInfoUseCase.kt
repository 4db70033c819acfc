/*
 * Forwards extra info, including null, unchanged to the shared RideExtraInfoSetter.
 */
package ride.mapping2

import taxi.tap30.passenger.domain.entity.RideExtraInfo

class SetRideExtraInfoUseCase(
    private val rideExtraInfoSetter: RideExtraInfoSetter
) {
    fun setRideExtraInfo(info: RideExtraInfo?) {
        rideExtraInfoSetter.setRideExtraInfo(info)
    }
}
