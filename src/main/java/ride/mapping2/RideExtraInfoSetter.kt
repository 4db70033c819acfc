package ride.mapping2

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.RideExtraInfo

/**
 * Holds the extra info of the current ride.
 */
interface RideExtraInfoSetter {
    val rideExtraInfo: Flow<RideExtraInfo>

    fun setRideExtraInfo(info: RideExtraInfo?)
}
