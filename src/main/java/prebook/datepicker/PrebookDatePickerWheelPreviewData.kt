package prebook.datepicker

import app.ui.preview.PrebookDatePickerWheelUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample days for the date picker previews: a day that starts later than midnight, a full day and
 * a day that ends early.
 */
val prebookDatePickerWheelPreviewData: ImmutableList<PrebookDatePickerWheelUiModel> = persistentListOf(
    PrebookDatePickerWheelUiModel(label = "Today", startHour = 14, startMinute = 30, endHour = 23, endMinute = 45, stepMinute = 15),
    PrebookDatePickerWheelUiModel(label = "Tomorrow", startHour = 0, startMinute = 0, endHour = 23, endMinute = 45, stepMinute = 15),
    PrebookDatePickerWheelUiModel(label = "Day after tomorrow", startHour = 0, startMinute = 0, endHour = 12, endMinute = 0, stepMinute = 15),
)
