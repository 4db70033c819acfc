/*
 * Builds the weekly opening-hours model from a raw opening-hours string and a moment in time. The
 * parsed result is looked up by weekday ordinal. Today's entry goes through
 * CurrentDayOpeningHourUiModelFactory for the live status. Every weekday with an entry becomes one
 * row, ordered from Saturday. If parsing fails, the whole model is null.
 */
package app.poi.ui

import app.time.ServerClock
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import opening.hours.parseOpeningHour
import opening.hours.toOpeningHourText

internal object AllDaysOfWeekUiModelFactory {

    /**
     * Sets the row order of the output; each entry's ordinal is also the lookup index into the
     * parsed hours.
     */
    private val SATURDAY_FIRST_DAYS: List<Weekday> = listOf(
        Weekday.SATURDAY,
        Weekday.SUNDAY,
        Weekday.MONDAY,
        Weekday.TUESDAY,
        Weekday.WEDNESDAY,
        Weekday.THURSDAY,
        Weekday.FRIDAY
    )

    /**
     * Uses server-adjusted time and the device's default zone; the overload below takes both
     * explicitly, so it can be called with fixed values.
     */
    fun createAllDaysOfWeekUiModel(openingHour: String): AllDaysOfWeekUiModel? {
        val epochMillis = ServerClock.getCurrentTimeByServerTime()
        val timeZone = TimeZone.currentSystemDefault()
        return createAllDaysOfWeekUiModel(openingHour, epochMillis, timeZone)
    }

    fun createAllDaysOfWeekUiModel(
        openingHour: String,
        epochMillis: Long,
        timeZone: TimeZone
    ): AllDaysOfWeekUiModel? {
        val openingHours =
            parseOpeningHour(openingHour) ?: return null
        val currentTimeZoned = Instant
            .fromEpochMilliseconds(epochMillis)
            .toLocalDateTime(timeZone)
        // This is null when today has no parsed entry. Then currentDayOpeningHour stays null while
        // the rows are still built.
        val currentDayOpeningHour: List<OpeningInterval>? = openingHours[currentTimeZoned.dayOfWeek.ordinal]
        val currentDayOpeningHourUiModel =
            currentDayOpeningHour?.let {
                CurrentDayOpeningHourUiModelFactory
                    .createCurrentDayOpeningHourUiModel(
                        it,
                        currentTimeZoned.time
                            .toMillisecondOfDay()
                            .toLong()
                    )
            }
        // Days without parsed opening hours are left out.
        val sevenDays = SATURDAY_FIRST_DAYS
            .mapNotNull {
                val openingIntervals: List<OpeningInterval>? = openingHours[it.ordinal]
                openingIntervals?.let { intervals ->
                    DayOfWeekUiModel(
                        dayOfWeek = it,
                        isCurrentDay = it.ordinal == currentTimeZoned.dayOfWeek.ordinal,
                        openingHours = createDayOfWeekOpeningHoursUiModel(intervals)
                    )
                }
            }
            .toImmutableList()
        return AllDaysOfWeekUiModel(
            isExpanded = false,
            currentDayOpeningHour = currentDayOpeningHourUiModel,
            days = sevenDays
        )
    }
}
