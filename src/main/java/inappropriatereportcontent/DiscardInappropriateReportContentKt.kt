/*
 * Shows a bottom sheet that asks whether to discard a report, with two equal-width buttons. The
 * keep-writing and remove buttons pass their clicks straight to the caller's callbacks. The caller
 * owns the ModalBottomSheetState, so showing and hiding are driven from outside, and nothing here
 * calls show or hide. The layout's main content block is empty, so the sheet works as an overlay
 * that fills whatever space the caller's modifier allows.
 */
package inappropriatereportcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.designsystem.grabber.Grabber
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

/**
 * A click does not close the sheet on its own: after either choice, the caller has to change
 * sheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscardInappropriateReportContent(
    sheetState: ModalBottomSheetState,
    onKeepEditingClicked: () -> Unit,
    onDiscardClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Sheet gestures are disabled, so the user cannot drag the sheet away, and it moves only when
    // the caller animates sheetState.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                // Consumes taps on the sheet without showing an indication
                modifier = Modifier.fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Because sheetGesturesEnabled is false further down, dragging this handle does
                // not move the sheet.
                Grabber(modifier = Modifier.fillMaxWidth())

                Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p12))

                Text(
                    text = stringResource(AppStrings.bellaza_discard_report_question),
                    style = CalbevanTheme.typography.label.large,
                    color = CalbevanTheme.colors.content.primary
                )

                Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p40))

                // Both buttons have weight 1f, so they split evenly whatever width is left after
                // the horizontal padding and the spacedBy gap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p12),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CalbevanTheme.paddings.p16)
                ) {
                    // In left-to-right layouts this button comes first, on the start side, and it
                    // keeps the primary style.
                    CalbevanButton(
                        type = ButtonType.Primary,
                        size = SizeLevel.Large,
                        buttonContent = ButtonIconStyle.PillIconStyle(
                            title = stringResource(AppStrings.bellaza_continue_writing),
                        ),
                        onClick = onKeepEditingClicked,
                        modifier = Modifier.weight(1f)
                    )

                    // The Destructive type sets removal apart from the primary keep-editing
                    // button. Its click goes straight to onDiscardClicked with no confirmation
                    // step here.
                    CalbevanButton(
                        type = ButtonType.Destructive,
                        size = SizeLevel.Large,
                        buttonContent = ButtonIconStyle.PillIconStyle(
                            title = stringResource(AppStrings.bellaza_remove),
                        ),
                        onClick = onDiscardClicked,
                        modifier = Modifier.weight(1f)
                    )
                }

                // Leaves space between the buttons and the bottom edge of the sheet.
                Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p32))
            }
        },
        modifier = modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = CalbevanTheme.shapes.topRound20,
        sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
        scrimColor = Color.Unspecified,
    ) { }
}
