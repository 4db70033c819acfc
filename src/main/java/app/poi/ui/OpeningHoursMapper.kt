/*
 * Maps one day's opening intervals to a closed, all-day or part-of-day section model, passing each
 * interval's start and end through toOpeningHourText.
 */
package app.poi.ui

import kotlinx.collections.immutable.toImmutableList
import opening.hours.toOpeningHourText

fun createDayOfWeekOpeningHoursUiModel(intervals: List<OpeningInterval>): OpeningSectionsUiModel {
    return when {
        intervals.isEmpty() ->
            OpeningSectionsUiModel.Close
        // Only a single interval equal to (0, 1440) counts as all day; several intervals covering
        // the day still become PartOfDay.
        intervals.singleOrNull() == OpeningInterval(0, 1440) ->
            OpeningSectionsUiModel.OpenUiModel.Completely
        else -> OpeningSectionsUiModel.OpenUiModel.PartOfDay(
            intervals.map {
                OpeningSectionsUiModel.OpenUiModel.PartOfDay.OpeningSection(
                    it.startMinute.toOpeningHourText(),
                    it.endMinute.toOpeningHourText()
                )
            }.toImmutableList()
        )
    }
}
