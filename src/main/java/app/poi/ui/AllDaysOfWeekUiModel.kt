/*
 * Immutable state for the weekly opening-hours list: today's status plus per-day rows.
 */
package app.poi.ui

import kotlinx.collections.immutable.ImmutableList

data class AllDaysOfWeekUiModel(
    val isExpanded: Boolean = false,
    val currentDayOpeningHour: CurrentDayOpeningHourUiModel?,
    val days: ImmutableList<DayOfWeekUiModel>
)
