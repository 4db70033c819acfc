/*
 * Produces a compact open/closed summary for today from a raw opening-hours string. Today's
 * intervals are looked up by weekday ordinal, then checked in order: an empty list, one full-day
 * interval, an interval containing the current time, and finally the next interval starting later
 * today. Times are compared in milliseconds of day. Minutes are converted via
 * MILLISECONDS_PER_MINUTE, and a 30-minute NEAR_TRANSITION_MILLISECONDS window is shared with
 * CurrentDayOpeningHourUiModelFactory.
 */
package app.poi.ui

import app.poi.ui.CurrentDayOpeningHourUiModelFactory.MILLISECONDS_PER_MINUTE
import app.poi.ui.CurrentDayOpeningHourUiModelFactory.NEAR_TRANSITION_MILLISECONDS
import app.time.ServerClock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import opening.hours.parseOpeningHour
import opening.hours.toOpeningHourText

internal object CurrentDayOpeningHourSummaryFactory {

  fun createCurrentDayOpeningHourSummaryUiModel(
    openingHour: String
  ): CurrentDayOpeningHourSummaryUiModel? {
    val epochMillis = ServerClock.getCurrentTimeByServerTime()
    val timeZone = TimeZone.currentSystemDefault()
    return createCurrentDayOpeningHourSummaryUiModel(openingHour, epochMillis, timeZone)
  }

  fun createCurrentDayOpeningHourSummaryUiModel(
    openingHour: String,
    epochMillis: Long,
    timeZone: TimeZone
  ): CurrentDayOpeningHourSummaryUiModel? {
    // Null when the string cannot be parsed, so the caller gets no summary at all.
    val openingHours = parseOpeningHour(openingHour) ?: return null
    val currentTimeZoned: LocalDateTime = Instant
      .fromEpochMilliseconds(epochMillis)
      .toLocalDateTime(timeZone)
    // A missing entry for today also yields null, whereas an empty list means closed all day.
    val todayOpeningHours = openingHours[currentTimeZoned.dayOfWeek.ordinal] ?: return null
    if (todayOpeningHours.isEmpty()) {
      return CurrentDayOpeningHourSummaryUiModel.Close(null)
    }
    val singleInterval = todayOpeningHours.singleOrNull()
    // A single interval covering the whole day (00:00 to 24:00).
    if (singleInterval == OpeningInterval(0, 1_440)) {
      return CurrentDayOpeningHourSummaryUiModel.OpenDaySummary.Completely
    }
    val currentTimeMillisOfDay: Long = currentTimeZoned.time.toMillisecondOfDay().toLong()
    // Intervals are start-inclusive and end-exclusive, so at exactly the end minute the place
    // counts as closed.
    val currentOpeningInterval: OpeningInterval? = todayOpeningHours.firstOrNull {
      val openTime = it.startMinute * MILLISECONDS_PER_MINUTE
      val closeTime = it.endMinute * MILLISECONDS_PER_MINUTE
      currentTimeMillisOfDay >= openTime && currentTimeMillisOfDay < closeTime
    }
    if (currentOpeningInterval != null) {
      // For example, at 10:00 (36,000,000 ms) inside 09:00–10:20, the end is 620 × 60,000 =
      // 37,200,000 ms; 1,200,000 < 1,800,000, so isNearClosing is true.
      if (currentOpeningInterval.endMinute * MILLISECONDS_PER_MINUTE - currentTimeMillisOfDay <
        NEAR_TRANSITION_MILLISECONDS
      ) {
        return CurrentDayOpeningHourSummaryUiModel.OpenDaySummary
          .PartOfDay(
            currentOpeningInterval.endMinute.toOpeningHourText(),
            true
          )
      }
      return CurrentDayOpeningHourSummaryUiModel.OpenDaySummary.PartOfDay(
        currentOpeningInterval.endMinute.toOpeningHourText(),
        false
      )
    } else {
      // Takes the first interval in list order that starts after now; it is the earliest one only
      // if the list is sorted by start.
      val nextOpeningInterval: OpeningInterval? = todayOpeningHours.firstOrNull {
        val openTime = it.startMinute * MILLISECONDS_PER_MINUTE
        openTime > currentTimeMillisOfDay
      }
      if (nextOpeningInterval != null &&
        nextOpeningInterval.startMinute * MILLISECONDS_PER_MINUTE - currentTimeMillisOfDay <
        NEAR_TRANSITION_MILLISECONDS
      ) {
        return CurrentDayOpeningHourSummaryUiModel.Close(
          nextOpeningInterval.startMinute.toOpeningHourText()
        )
      }
      // Closed with no hour when nothing opens later today or the next opening is 30 minutes or
      // more away.
      return CurrentDayOpeningHourSummaryUiModel.Close(null)
    }
  }
}
