/*
 * Immutable snapshot of what a ride notification needs: ride identity and status, optional driver,
 * vehicle and timing details that may be null, plus a required bitmap and service key. Data class
 * equality compares every field, the bitmap included.
 */
package ride.notification

import android.graphics.Bitmap
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class RideNotificationData(
    val id: RideId,
    val status: RideStatus,
    val statusInfo: StatusInfo?,
    val arrivedAt: TimeEpoch?,
    val driverArrivalEstimation: Int?,
    val profile: Driver.Profile?,
    val vehicle: Driver.Vehicle?,
    val arrivalTime: Long?,
    val imageBitmap: Bitmap,
    val serviceKey: String
)
