/*
 * Holds one day's label, start and end time, and minute step for the picker wheel.
 */
package app.ui.preview

data class PrebookDatePickerWheelUiModel(
    val label: String,
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val stepMinute: Int
)
