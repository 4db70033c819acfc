package app.ride.uimodel

import app.android.ext.toPersianDigits
import app.ride.action.PrebookRequest
import app.architecture.StringResource
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.core.R
import taxi.tap30.passenger.domain.entity.TimeEpoch

// Remaining time until the prebook as hours/minutes text; null once it has passed or is under a minute.
private fun remainingTimeText(time: TimeEpoch): StringResource? {
    val remainingMillis = time.diffToNow()
    // Zero or negative means the prebook time has passed.
    if (remainingMillis <= 0) return null

    // Seconds are dropped. For example, 5_430_000 ms gives 1 hour and 30 minutes.
    val hoursLong = remainingMillis / 3_600_000L
    val minutes = ((remainingMillis % 3_600_000L) / 60_000L).toInt()
    val hoursInt = hoursLong.toInt()

    val hours = hoursInt.toPersianDigits(false)
    val mins = minutes.toPersianDigits(false)

    return when {
        // Under a minute left is treated the same as already passed.
        hoursInt == 0 && minutes == 0 -> null
        hoursInt == 0 -> StringResource.ResStringResource(
            resId = R.string.prebook_history_remaining_time_minutes_only,
            args = persistentListOf(mins),
        )

        minutes == 0 -> StringResource.ResStringResource(
            resId = R.string.prebook_history_remaining_time_hours_only,
            args = persistentListOf(hours),
        )

        else -> StringResource.ResStringResource(
            resId = R.string.prebook_history_remaining_time_titlle,
            args = persistentListOf(hours, mins),
        )
    }
}

private fun PrebookRequest.routeText(): StringResource {
    val start = origin.neighborhood ?: origin.city
    // last() throws if destinations is empty, so a request needs at least one destination. The
    // final stop names the end of the route.
    val end = destinations.last().let { it.neighborhood ?: it.city }
    return StringResource.TextStringResource("$start به $end")
}

/**
 * Map a [PrebookRequest] into a render-ready [PrebookCardUiModel]. The route text
 * ("start به destination") uses the neighborhood with a city fallback.
 */
fun PrebookRequest.toPrebookCardUiModel() = PrebookCardUiModel(
    route = routeText(),
    prebookTime = preBookTime,
    countdownText = remainingTimeText(preBookTime),
)
