/*
 * Records a map position with an approval flag, a random id and the time it was set. The companion
 * factory fills in the id and the timestamp, so callers supply only the position and the approval
 * flag.
 */
package ridepreview

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.TimeEpoch
import java.util.UUID

data class SelectedLocation(
  val id: String,
  val position: LatLng?,
  val isApproved: Boolean,
  val updatedAtDate: TimeEpoch,
) {
  companion object {
    /**
     * Each call gets a fresh random UUID and the current time, so two calls with the same
     * arguments still yield distinct ids.
     */
    operator fun invoke(position: LatLng?, isApproved: Boolean): SelectedLocation {
      return SelectedLocation(
        id = generateId(),
        position = position,
        isApproved = isApproved,
        updatedAtDate = currentTime(),
      )
    }

    fun generateId(): String {
      return UUID.randomUUID().toString()
    }

    fun currentTime(): TimeEpoch {
      return TimeEpoch.now()
    }
  }
}
