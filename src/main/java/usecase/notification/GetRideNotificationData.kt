/*
 * Turns each non-null ride and the latest profile bitmap into notification data. It emits again
 * whenever either source emits. distinctUntilChanged drops a value equal to the one just emitted.
 */
package usecase.notification

import android.graphics.Bitmap
import calendar.EtaUtils
import app.ride.store.RideImageTarget
import java.time.Duration as d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ride.mapping2.GetRideUseCase
import ride.notification.RideNotificationData
import taxi.tap30.passenger.domain.entity.TimeEpoch

class GetRideNotificationData(
    private val rideUseCase: GetRideUseCase,
    private val profileBitmapDataStore: RideImageTarget
) {
    fun execute(): Flow<RideNotificationData> {
	    // combine emits nothing until both the ride flow and the bitmap flow have produced a
	    // value.
	    return rideUseCase
		    .ride
		    .filterNotNull()
		    .combine(profileBitmapDataStore.invoke()) { ride, bitmap ->
			    val waitingTimeMillis = d_2.ofMinutes(ride.waitingTime.toLong()).toMillis()
			    // arrivedAt is moved back by waitingTime minutes. For example, a waitingTime of 3
			    // subtracts 180000 ms. A null arrivedAt stays null.
			    val arrivedAt = ride.arrivedAt
			    RideNotificationData(id = ride.id,
				    status = ride.status,
				    statusInfo = ride.statusInfo,
				    arrivedAt = if (arrivedAt != null) TimeEpoch(arrivedAt.value - waitingTimeMillis) else null,
				    driverArrivalEstimation = ride.location?.driverArrivalEstimation?.toInt()?.let { EtaUtils.normalizeEta(it) },
				    profile = ride.driver?.profile,
				    vehicle = ride.driver?.vehicle,
				    serviceKey = ride.serviceKey,
				    arrivalTime = ride.location?.arrivalTime,
				    // A 1x1 placeholder stands in when no profile bitmap is available.
				    imageBitmap = bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8))
		    }
		    .distinctUntilChanged()
    }
}
