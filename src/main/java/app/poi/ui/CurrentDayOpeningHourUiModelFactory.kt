/*
 * Derives today's detailed open/closed status from already parsed intervals and a time given as
 * milliseconds since midnight. It also holds the unit and 30-minute threshold constants that the
 * summary factory uses. Unlike the summary, a closed state still reports the next opening hour
 * today even when it is far away.
 */
package app.poi.ui

import opening.hours.parseOpeningHour
import opening.hours.toOpeningHourText

internal object CurrentDayOpeningHourUiModelFactory {

  const val MILLISECONDS_PER_MINUTE = 60_000L

  /**
   * 30 minutes = 1,800,000 ms; differences strictly below this count as near.
   */
  const val NEAR_TRANSITION_MILLISECONDS = 30 * 60 * 1_000L

  fun createCurrentDayOpeningHourUiModel(
    intervals: List<OpeningInterval>,
    millisOfDay: Long
  ): CurrentDayOpeningHourUiModel {
    if (intervals.isEmpty()) {
      return CurrentDayOpeningHourUiModel.ClosedDay.Completely
    }
    val singleInterval = intervals.singleOrNull()
    // A single interval covering the whole day (00:00 to 24:00).
    if (singleInterval == OpeningInterval(0, 1_440)) {
      return CurrentDayOpeningHourUiModel.OpenDay.Completely
    }
    val currentInterval = intervals.firstOrNull {
      val openTime = (it.startMinute * MILLISECONDS_PER_MINUTE)
      val closeTime = (it.endMinute * MILLISECONDS_PER_MINUTE)
      millisOfDay >= openTime && millisOfDay < closeTime
    }
    if (currentInterval != null) {
      return CurrentDayOpeningHourUiModel.OpenDay.PartOfDay(
        currentInterval.endMinute.toOpeningHourText(),
        (currentInterval.endMinute * MILLISECONDS_PER_MINUTE) - millisOfDay <
          NEAR_TRANSITION_MILLISECONDS
      )
    }
    // If no interval starts later today, the open hour is null and isNearOpening is false.
    val nextInterval = intervals.firstOrNull {
      (it.startMinute * MILLISECONDS_PER_MINUTE) > millisOfDay
    }
    return CurrentDayOpeningHourUiModel.ClosedDay.PartOfDay(
      nextInterval?.let { it.startMinute.toOpeningHourText() },
      nextInterval != null && nextInterval.startMinute * MILLISECONDS_PER_MINUTE - millisOfDay <
        NEAR_TRANSITION_MILLISECONDS
    )
  }
}
