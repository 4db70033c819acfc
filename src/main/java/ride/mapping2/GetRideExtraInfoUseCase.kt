/*
 * Passes the setter's extra-info flow through unchanged, so readers see what setters store.
 */
package ride.mapping2

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class GetRideExtraInfoUseCase(
    private val rideExtraInfoSetter: RideExtraInfoSetter
) {
    fun getRideExtraInfo(): Flow<RideExtraInfo> = rideExtraInfoSetter.rideExtraInfo
}
