/*
 * Converts a pre-booking configuration into one date-picker wheel model per available day, in the
 * order of availableDays.
 */
package app.ui.preview

import app.datetime.format.toHourMinutePair
import app.ride.ui.PreBookConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

fun PreBookConfig.toPrebookDatePickerWheelUiModel(): ImmutableList<PrebookDatePickerWheelUiModel> {
    // For each day, the first value of toHourMinutePair goes to the hour and the second to the
    // minute, and the config's single stepMinutes is copied into every model.
    return availableDays.map { availableDay ->
        val startTime = availableDay.startTime.toHourMinutePair()
        val endTime = availableDay.endTime.toHourMinutePair()
        PrebookDatePickerWheelUiModel(
            label = availableDay.dayLabel,
            startHour = startTime.first,
            startMinute = startTime.second,
            endHour = endTime.first,
            endMinute = endTime.second,
            stepMinute = stepMinutes
        )
    }.toPersistentList()
}
