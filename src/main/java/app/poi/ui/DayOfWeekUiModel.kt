/*
 * Holds one weekday's display row: its opening sections and a current-day flag.
 */
package app.poi.ui

data class DayOfWeekUiModel(
    val dayOfWeek: Weekday,
    val isCurrentDay: Boolean,
    val openingHours: OpeningSectionsUiModel
)
