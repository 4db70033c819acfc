/*
 * Shows a three-column wheel picker (minute, hour, day label) that builds its hour and minute
 * options from the time window of the chosen label entry in data. Local state is seeded from
 * selectedDate, or from the first entry if selectedDate is null, and is reseeded whenever
 * selectedDate changes. Effects keep the state consistent: a new label resets the time to that
 * window's start, and a new hour clamps the minute into range. Every resulting hour, minute and
 * label combination is reported through onSelectedChange.
 */
package prebook.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ride.ui.PrebookSelectedDate
import app.theme2.GalrotixTheme as PassengerTheme
import app.theme2.PassengerPreviewTheme
import app.ui.preview.PrebookDatePickerWheelUiModel

@Composable
fun PrebookDatePickerWheel(
    data: ImmutableList<PrebookDatePickerWheelUiModel>,
    selectedDate: PrebookSelectedDate? = null,
    onSelectedChange: (PrebookSelectedDate) -> Unit,
    modifier: Modifier = Modifier
) {
    // data must be non-empty, because data.first() throws on an empty list. Keying on selectedDate
    // discards user edits when the caller passes a new value.
    var selectedLabel by remember(selectedDate) {
        mutableStateOf(selectedDate?.label ?: data.first().label)
    }
    var selectedHour by remember(selectedDate) {
        mutableIntStateOf(selectedDate?.hour ?: data.first().startHour)
    }
    var selectedMinute by remember(selectedDate) {
        mutableIntStateOf(selectedDate?.minute ?: data.first().startMinute)
    }
    // This flag is not keyed on selectedDate, so it stays true once the first label effect has
    // run.
    var hasInitialized by remember { mutableStateOf(false) }

    // A label missing from data falls back to the first entry instead of failing.
    val selectedTimeline = remember(selectedLabel) {
        data.find { it.label == selectedLabel } ?: data.first()
    }

    // This effect also runs on first composition. That first run only sets the flag, so a seeded
    // hour and minute are not overwritten by the window start.
    LaunchedEffect(selectedLabel) {
        if (hasInitialized) {
            val timeline = data.find { it.label == selectedLabel } ?: data.first()
            selectedHour = timeline.startHour
            selectedMinute = timeline.startMinute
        } else {
            hasInitialized = true
        }
    }

    // The range includes endHour, so start 14 and end 16 give 14, 15 and 16.
    val hours = remember(selectedTimeline) {
        (selectedTimeline.startHour..selectedTimeline.endHour).toList()
    }

    // For a window of 14:30–16:15 with step 15, hour 14 gives 30 and 45, hour 15 gives 0, 15, 30
    // and 45, and hour 16 gives 0 and 15.
    val minutes = remember(selectedHour, selectedTimeline) {
        val minStartM = if (selectedHour == selectedTimeline.startHour) {
            selectedTimeline.startMinute
        } else {
            0
        }

        val maxEndM = if (selectedHour == selectedTimeline.endHour) {
            selectedTimeline.endMinute
        } else {
            59
        }

        // This case only occurs when start and end share an hour and the start minute is later, so
        // the start minute alone is offered.
        if (minStartM > maxEndM) {
            listOf(minStartM.toString().padStart(2, '0'))
        } else {
            generateSequence(minStartM) { it + selectedTimeline.stepMinute }
                .takeWhile { it <= maxEndM }
                .toList()
        }
    }

    LaunchedEffect(selectedHour) {
        val minStartM = if (selectedHour == selectedTimeline.startHour) {
            selectedTimeline.startMinute
        } else {
            0
        }

        val maxEndM = if (selectedHour == selectedTimeline.endHour) {
            selectedTimeline.endMinute
        } else {
            59
        }

        // maxOf keeps the bounds ordered, since coerceIn throws when min exceeds max. For example,
        // minute 45 moved to hour 16 with end 15 becomes 15.
        val newSelectedMinute = selectedMinute.coerceIn(minStartM, maxOf(minStartM, maxEndM))
        selectedMinute = newSelectedMinute
    }

    // This fires on first composition too, so the caller receives the initial selection without
    // any user input.
    LaunchedEffect(selectedHour, selectedMinute, selectedLabel) {
        onSelectedChange(
            PrebookSelectedDate(
                hour = selectedHour,
                minute = selectedMinute,
                label = selectedLabel
            )
        )
    }

    val leftWeight = 1f
    val centerWeight = 1f
    val rightWeight = 1f
    val horizontalPadding = 16.dp

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .background(PassengerTheme.colors.surface.primary)
            .padding(
                vertical = 0.dp,
                horizontal = horizontalPadding
            )
    ) {
        // Minutes are zero-padded for display and parsed back with toInt, so "05" becomes 5.
        PrebookWheelColumn(
            items = minutes.map { it.toString().padStart(2, '0') },
            selected = selectedMinute.toString().padStart(2, '0'),
            onSelectedChange = { selectedMinute = it.toInt() },
            itemShape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
            modifier = Modifier.weight(leftWeight)
        )

        PrebookWheelColumn(
            items = hours.map { it.toString() },
            selected = selectedHour.toString(),
            onSelectedChange = { selectedHour = it.toInt() },
            itemShape = RoundedCornerShape(0.dp),
            modifier = Modifier.weight(centerWeight)
        )

        // Choosing a label here triggers the label effect, which resets the hour and minute to
        // that window's start.
        PrebookWheelColumn(
            items = data.map { it.label },
            selected = selectedLabel,
            onSelectedChange = { selectedLabel = it },
            itemShape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
            modifier = Modifier.weight(rightWeight)
        )
    }
}

// Preview ---------------------------------------------------------------------------------------

@Composable
fun PrebookDatePickerWheelPreview() {
    // No selectedDate is passed, so the picker starts at the first preview entry's label and start
    // time.
    PassengerPreviewTheme {
        PrebookDatePickerWheel(
            data = prebookDatePickerWheelPreviewData,
            onSelectedChange = {},
            modifier = Modifier
        )
    }
}
