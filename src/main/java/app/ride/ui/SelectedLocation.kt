package app.ride.ui

import com.zalrerex.cartographer.LatLng
import java.util.UUID
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Represents a selected location.
 *
 * @property id Unique identifier for this selected location instance
 * @property position Geographic coordinates (latitude, longitude)
 * @property isApproved Whether this location has been approved for use
 * @property updatedAtDate When the location was last updated
 */
data class SelectedLocation(
  val id: String,
  val position: LatLng?,
  val isApproved: Boolean,
  val updatedAtDate: TimeEpoch
) {
  /**
   * invoke lets callers write SelectedLocation(position, approved) without supplying an id or
   * timestamp.
   */
  companion object {
    /**
     * Factory method for creating a new SelectedLocation with generated id and current timestamp.
     */
    operator fun invoke(
      position: LatLng?,
      approved: Boolean
    ): SelectedLocation {
      // Each call gets a fresh random id, so two locations with equal position and approval still
      // compare unequal.
      return SelectedLocation(
        id = generateId(),
        position = position,
        isApproved = approved,
        updatedAtDate = now()
      )
    }

    /**
     * Generates a unique identifier using UUID random generation.
     */
    fun generateId(): String {
      // Random UUID in its standard 36-character hyphenated text form.
      return UUID.randomUUID().toString()
    }

    /**
     * Gets the current timestamp using domain model.
     */
    fun now(): TimeEpoch {
      return TimeEpoch.now()
    }
  }
}
