/*
 * Lets the user choose between booking now and picking a date on a wheel inside a bottom sheet,
 * then confirm the choice. PrebookDatePickerWheelBottomSheet holds two pieces of remembered state:
 * the active mode and the current wheel value. Two WheelTabItem cards switch the mode, and the
 * wheel writes each change back into the remembered value. On confirm, the mode decides what is
 * reported to the caller. The preview function renders the sheet with sample data and no initial
 * date.
 */
package app.datetime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ride.ui.PrebookSelectedDate
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.preview.PrebookDatePickerWheelUiModel
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.Grabber
import prebook.datepicker.PrebookDatePickerWheel
import taxi.tap30.passenger.core.R

@Composable
fun PrebookDatePickerWheelBottomSheet(
        data: ImmutableList<PrebookDatePickerWheelUiModel>,
        selectedDate: PrebookSelectedDate? = null,
        onConfirmClick: (PrebookSelectedDate?) -> Unit
) {
    // The initial mode comes from the argument. A null selectedDate opens on NOW, and any non-null
    // date opens on CALENDAR so the wheel is already showing it.
    var selectedType by remember {
        mutableStateOf(if (selectedDate == null) DateMode.NOW else DateMode.CALENDAR)
    }

    // remember has no keys, so this copy is set only on first composition. A new selectedDate
    // passed in later does not overwrite what the user has already picked.
    var selected by remember { mutableStateOf(selectedDate) }

    Box(contentAlignment = Alignment.TopStart) {
        Column(
                Modifier.fillMaxWidth()
                        .clip(GalrotixTheme.shapes.topRound16)
                        .background(GalrotixTheme.colors.surface.primary)
                        .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
        ) {
            Grabber(modifier = Modifier.fillMaxWidth())
            val title = stringResource(R.string.prebook_date_picker_wheel_title)
            Text(
                    text = title,
                    modifier = Modifier.padding(top = 16.dp),
                    style = GalrotixTheme.typography.label.medium
            )
            Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
            ) {
                // The tabs only change selectedType and never touch selected. Switching to NOW and
                // back to CALENDAR therefore restores the previous wheel value.
                WheelTabItem(
                        title = stringResource(R.string.prebook_wheel_now_title),
                        icon = R.drawable.ic_alarm_clock,
                        selected = selectedType == DateMode.NOW,
                        onClick = { selectedType = DateMode.NOW },
                        modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(16.dp))
                WheelTabItem(
                        title = stringResource(R.string.prebook_wheel_calender_title),
                        icon = R.drawable.ic_prebook_calendar,
                        selected = selectedType == DateMode.CALENDAR,
                        onClick = { selectedType = DateMode.CALENDAR },
                        modifier = Modifier.weight(1f)
                )
            }

            // Hiding the wheel does not clear selected; only the confirm logic below ignores it in
            // NOW mode.
            AnimatedVisibility(visible = selectedType == DateMode.CALENDAR) {
                // Every scroll on the wheel replaces selected, which is then fed back as
                // selectedDate. This keeps the wheel and the state in step across recompositions.
                PrebookDatePickerWheel(
                        data = data,
                        selectedDate = selected,
                        onSelectedChange = { selected = it }
                )
            }
            GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(R.string.confirm)),
                    onClick = {
                        if (selectedType == DateMode.NOW) {
                            // NOW always reports null, even when a wheel value was picked earlier
                            // in CALENDAR mode.
                            onConfirmClick(null)
                        } else {
                            // In CALENDAR mode this passes whatever the wheel last reported. If
                            // the sheet opened with no date and the user never scrolled, the value
                            // is still null, so the caller gets the same result as NOW.
                            onConfirmClick(selected)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
            )
        }
    }
}

/**
 * No selectedDate is given, so the preview opens in NOW mode with the wheel hidden.
 */
@Composable
fun PrebookPickerWheelBottomSheetPreview() {
    PassengerPreviewTheme {
        PrebookDatePickerWheelBottomSheet(
                data = prebook.datepicker.prebookDatePickerWheelPreviewData,
                onConfirmClick = { _ -> }
        )
    }
}

/**
 * Draws one selectable card with an icon above a centered title. It keeps no state of its own: the
 * caller owns selected and reacts to onClick.
 */
@Composable
fun WheelTabItem(
        title: String,
        icon: Int,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A selected card gets the accent outline and the light accent fill. An unselected card
        // uses the primary border and surface colors.
        val outLineColor =
                if (selected) GalrotixTheme.colors.content.accent else GalrotixTheme.colors.border.primary
        val backgroundColor =
                if (selected) GalrotixTheme.colors.surface.accentLight else GalrotixTheme.colors.surface.primary
        // clip comes before clickable, so the press ripple stays inside the rounded shape. padding
        // comes after clickable, so the whole card, including its 24.dp inset, responds to taps.
        Column(
                modifier =
                        Modifier.fillMaxWidth()
                                .clip(GalrotixTheme.shapes.round16)
                                .border(
                                        border = BorderStroke(width = 2.dp, color = outLineColor),
                                        shape = GalrotixTheme.shapes.round16
                                )
                                .background(backgroundColor)
                                .clickable(onClick = onClick)
                                .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both tabs share the same fixed content description, so screen readers announce them
            // the same way; the title text is what tells them apart.
            Icon(
                    painter = painterResource(icon),
                    contentDescription = "prebook",
                    modifier = Modifier.padding(bottom = 16.dp).size(24.dp)
            )
            Text(
                    text = title,
                    style = GalrotixTheme.typography.label.medium,
                    textAlign = TextAlign.Center
            )
        }
    }
}
