package app.poi.ui

import kotlinx.collections.immutable.toImmutableList
import app.poi.time.toOpeningHourText

fun createDayOfWeekOpeningHoursUiModel(intervals: List<OpeningInterval>): OpeningSectionsUiModel {
    return when {
        // An empty list means the day is closed.
        intervals.isEmpty() ->
            OpeningSectionsUiModel.CloseUiModel
        // Only a single 0 to 1440 interval, the whole day in minutes, counts as fully open.
        intervals.singleOrNull() == OpeningInterval(0, 1440) ->
            OpeningSectionsUiModel.OpenUiModel.CompletelyOpenUiModel
        else -> OpeningSectionsUiModel.OpenUiModel.OpenUiModelPartOfDay(
            intervals.map {
                OpeningSectionsUiModel.OpenUiModel.OpenUiModelPartOfDay.OpeningSection(
                    toOpeningHourText(it.startMinute),
                    toOpeningHourText(it.endMinute)
                )
            }.toImmutableList()
        )
    }
}
