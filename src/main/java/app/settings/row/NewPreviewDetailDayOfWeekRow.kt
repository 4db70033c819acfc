/*
 * Renders one weekday row of an opening-hours list, with the localized day name on the left and a
 * column of hour descriptions on the right. The day name comes from mapping the weekday to a
 * string resource. When the day is flagged current, that name is wrapped in a current-day template
 * and drawn in label style. Descriptions follow the day's opening-hours state: a holiday line when
 * closed, a 24-hours line when open all day, or one range line per section. The helpers are
 * composable because they read string resources.
 */
package app.settings.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poi.ui.DayOfWeekUiModel
import app.poi.ui.OpeningSectionsUiModel
import app.poi.ui.Weekday
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.designsystem.extension.toPersianDigits

@Composable
fun NewPreviewDetailDayOfWeekRow(day: DayOfWeekUiModel) {
    val dayStr = getPersianDayName(day)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p12),
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
    ) {
        // weight(1f) gives the name all leftover width, so the description column keeps its
        // natural width at the end of the row.
        Text(
            text = if (day.isCurrentDay) stringResource(BellazaStrings.bellaza_current_day, dayStr) else dayStr,
            modifier = Modifier.weight(1f),
            color = CalbevanTheme.colors.content.primary,
            style = if (day.isCurrentDay) CalbevanTheme.typography.label.medium else CalbevanTheme.typography.body.medium,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p12),
        ) {
            // A PartOfDay state with no sections yields an empty list, leaving this column blank.
            getDescription(day).forEach { description ->
                Text(
                    text = description,
                    color = CalbevanTheme.colors.content.tertiary,
                    style = CalbevanTheme.typography.body.small,
                )
            }
        }
    }
}

@Composable
fun getDescription(day: DayOfWeekUiModel): List<String> {
    // This when is an expression with no else branch, so these three cases must cover every
    // opening-hours variant.
    return when (val openingSections = day.openingHours) {
        OpeningSectionsUiModel.Close -> listOf(stringResource(BellazaStrings.bellaza_holiday))
        OpeningSectionsUiModel.OpenUiModel.Completely -> listOf(stringResource(BellazaStrings.bellaza_24_hours))
        is OpeningSectionsUiModel.OpenUiModel.PartOfDay -> openingSections.openingSections.map { section ->
            stringResource(
                BellazaStrings.bellaza_hour_range,
                section.openHour.toPersianDigits(),
                section.closeHour.toPersianDigits(),
            )
        }
    }
}

@Composable
fun getPersianDayName(day: DayOfWeekUiModel) = stringResource(
    when (day.dayOfWeek) {
        Weekday.MONDAY -> BellazaStrings.bellaza_monday
        Weekday.TUESDAY -> BellazaStrings.bellaza_tuesday
        Weekday.WEDNESDAY -> BellazaStrings.bellaza_wednesday
        Weekday.THURSDAY -> BellazaStrings.bellaza_thursday
        Weekday.FRIDAY -> BellazaStrings.bellaza_friday
        Weekday.SATURDAY -> BellazaStrings.bellaza_saturday
        Weekday.SUNDAY -> BellazaStrings.bellaza_sunday
    }
)
