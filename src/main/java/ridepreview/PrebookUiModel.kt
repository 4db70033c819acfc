/*
 * Formats a date as its label plus a zero-padded time, e.g. hour 9 and minute 5 give "label
 * 09:05", then passes the result through toLocaleDigits.
 */
package ridepreview

import app.android.ext.toLocaleDigits

fun PrebookSelectedDate.toPrebookSelectedDateUiModel(): String {
  val hourStr = hour.toString().padStart(2, '0')
  val minStr = minute.toString().padStart(2, '0')
  return "$label $hourStr:$minStr".toLocaleDigits()
}
