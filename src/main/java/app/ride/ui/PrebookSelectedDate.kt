package app.ride.ui

import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Represents a selected date/time for a pre-booked ride.
 *
 * @property hour The hour of the selected time.
 * @property minute The minute of the selected time.
 * @property label The text label for the selected date formatted for
 * display.
 * @property selectedTime The time epoch of the selected date.
 */
data class PrebookSelectedDate(
  val hour: Int,
  val minute: Int,
  val label: String,
  val selectedTime: TimeEpoch? = null
) {
  /**
   * Fixed sample with no epoch; it renders as "label 20:30" before digit localisation.
   */
  companion object {
    // Mock instance
    val mock = PrebookSelectedDate(
      hour = 20,
      minute = 30,
      label = "label",
      selectedTime = null
    )
  }
}
