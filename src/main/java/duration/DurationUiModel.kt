package duration

import androidx.compose.runtime.Immutable

/**
 * A route duration split into whole hours and the minutes left over, for display.
 */
@Immutable
data class DurationUiModel(
    val hours: Int,
    val minutes: Int,
)

/**
 * The receiver is in seconds, as route durations are; seconds under a full minute are dropped.
 * For example, 4500.0 gives 1 h 15 min.
 */
fun Double.toDurationUiModel(): DurationUiModel {
    val totalMinutes = (this / 60).toInt()
    return DurationUiModel(hours = totalMinutes / 60, minutes = totalMinutes % 60)
}
