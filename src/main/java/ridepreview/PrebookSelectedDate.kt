/*
 * Holds a chosen prebook hour, minute and day label, plus an optional exact epoch that defaults to
 * null.
 */
package ridepreview

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class PrebookSelectedDate(
  val hour: Int,
  val minute: Int,
  val label: String,
  val selectedTime: TimeEpoch? = null,
) {
  companion object {
    /**
     * Fixed sample value: 20:30, with no epoch.
     */
    val mock = PrebookSelectedDate(
      hour = 20,
      minute = 30,
      label = "label",
      selectedTime = null,
    )
  }
}
