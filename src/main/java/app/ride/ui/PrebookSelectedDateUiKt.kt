package app.ride.ui

import app.android.ext.toLocaleDigits

/**
 * Converts a PrebookSelectedDate into a formatted string for UI
 * display.
 *
 * @receiver PrebookSelectedDate containing hour, minute and label.
 * @return String in the format "<label> <HH:mm>" (e.g., "tomorrow
 * 21:00").
 */
internal fun PrebookSelectedDate.toPrebookSelectedDateUiModel(): String {
  // Pads to two digits: hour 9, minute 5 become "09:05".
  val hourFormatted = hour.toString().padStart(length = 2, padChar = '0')
  val minuteFormatted = minute.toString().padStart(length = 2, padChar = '0')
  val shownDate = "$label $hourFormatted:$minuteFormatted"
  // Localised after padding, so padding zeros convert too.
  return shownDate.toLocaleDigits()
}
