/*
 * Lays out a sheet body from PoiCallViewModel.State, top to bottom: a grabber, a header with the
 * title and a prompt, a scrollable list of the state's phone numbers, and a cancel button. The
 * only state kept here is a remembered interaction source and scroll state. Calling and cancelling
 * leave through the two callbacks, so the caller decides what each does.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.grabber.Grabber
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaStrings
import i7.PoiCallViewModel

@Composable
fun PoiCallSheetContent(
    state: PoiCallViewModel.State,
    onCancelClicked: () -> Unit,
    onCallClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; it only serves the outer clickable,
    // which passes no indication.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        // Consumes clicks on the sheet without showing an indication.
        modifier =
            modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {},
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn outside the padded header so it spans the full sheet width.
        Grabber(Modifier.fillMaxWidth())

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CalbevanTheme.paddings.p24,
                        top = CalbevanTheme.paddings.p12,
                        end = CalbevanTheme.paddings.p24,
                        bottom = CalbevanTheme.paddings.p16,
                    ),
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The state's title is inserted as a format argument into the localized title string.
            Text(
                text = stringResource(BellazaStrings.bellaza_call_title, state.title),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = CalbevanTheme.typography.label.medium,
            )
            Text(
                text = stringResource(BellazaStrings.bellaza_call_select_number),
                color = CalbevanTheme.colors.content.tertiary,
                textAlign = TextAlign.Center,
                style = CalbevanTheme.typography.body.small,
            )
        }

        // weight(1f, fill = false) lets the list be only as tall as its rows but never taller than
        // the space left after the header and button. With many numbers the list scrolls and the
        // cancel button stays on screen.
        Column(
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
        ) {
            // Each number gets its own row, which receives onCallClicked unchanged; an empty list
            // renders no rows and no dividers.
            state.phoneNumbers.forEachIndexed { index, phoneNumber ->
                Column {
                    PoiCallPhoneNumberRow(
                        phoneNumber = phoneNumber,
                        onCallClicked = onCallClicked,
                    )
                    // Draws dividers only between rows: with three numbers lastIndex is 2, so
                    // dividers follow indices 0 and 1 and none follows the last row.
                    if (index < state.phoneNumbers.lastIndex) {
                        // Inset at the start only, so the line runs to the row's end edge.
                        Divider(
                            modifier =
                                Modifier.padding(
                                    start = CalbevanTheme.paddings.p16,
                                ),
                            color = CalbevanTheme.colors.border.secondary,
                        )
                    }
                }
            }
        }

        // A full-width ghost button whose only action is onCancelClicked.
        CalbevanButton(
            type = ButtonType.Ghost,
            size = SizeLevel.Large,
            buttonContent =
                ButtonIconStyle.PillIconStyle(
                    title = stringResource(BellazaStrings.bellaza_cancellation),
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(CalbevanTheme.paddings.p16),
            onClick = onCancelClicked,
        )
        // Fixed bottom gap below the cancel button's own padding.
        Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p24))
    }
}
