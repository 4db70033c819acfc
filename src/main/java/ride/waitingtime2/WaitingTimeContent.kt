/*
 * Draws the body of the add-waiting-time sheet, top to bottom in one column. It has a header with
 * a dismiss button, a description, a stepper for the value and an action bar. The action bar holds
 * a price-preview row and a save button. The composable keeps no state of its own: the caller owns
 * the current value, the price and the button state. Every change and click goes back to the
 * caller through the callbacks. So the stepper only shows a new value once the caller passes it
 * back in as waitingTime.
 */
package ride.waitingtime2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.price.PriceSize
import app.resource.Resource
import designsystem.sheetheader.GalrotixSheetHeader as HaminSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import app.theme2.GalrotixTheme
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import components.stepper.GalrotixStepper
import components.stepper.StepperRange
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.ride.R
import compose.extension.mapToLoadable

/**
 * unit defaults to a string resource that is read during composition, and it becomes the stepper's
 * label.
 */
@Composable
fun WaitingTimeContent(
    waitingTime: Int,
    waitingTimeRange: StepperRange,
    stepSize: Int,
    unit: String = stringResource(R.string.minute),
    previewPrice: Resource<Long>,
    priceCurrency: String,
    onWaitingTimeChange: (Int) -> Unit,
    buttonState: ButtonState,
    onSaveClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's dismiss button calls onDismissClick directly, with no work done here.
        HaminSheetHeader(
            config =
                GalrotixSheetHeaderConfig(
                    title = stringResource(R.string.add_waiting_time_title),
                    false,
                ),
            onDismissButtonClicked = onDismissClick,
        )
        // Padding modifiers add up in chain order. The text gets the fixed 16.dp top padding plus
        // the theme's vertical padding above it, and only the theme's vertical padding below it.
        Text(
            text = stringResource(R.string.waiting_time_description),
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding20,
                        vertical = GalrotixTheme.paddings.padding8,
                    ),
            style = GalrotixTheme.typography.body.medium,
            color = GalrotixTheme.colors.content.tertiary,
        )
        // value, range and step are passed through unchanged, and no clamping happens here. A new
        // value reaches the caller only through onWaitingTimeChange.
        GalrotixStepper(
            value = waitingTime,
            onValueChange = onWaitingTimeChange,
            range = waitingTimeRange,
            step = stepSize,
            label = unit,
            modifier =
                Modifier.padding(
                    start = GalrotixTheme.paddings.padding16,
                    end = GalrotixTheme.paddings.padding16,
                    top = 16.dp,
                ),
        )

        // The single-action bar is drawn with a divider. Its extra slot holds the price row, and
        // its action slot holds the save button.
        GalrotixActionBar(
            modifier = Modifier.padding(top = 16.dp),
            galrotixActionBarConfig =
                ActionBarConfig.SingleAction(
                    hasDivider = true,
                    extra = {
                        GalrotixInfoRow(
                            textFrameContent =
                                TextFrameContent.JustTitle(
                                    title = stringResource(R.string.raterideinfo_ridecost),
                                    color = GalrotixTheme.colors.content.primary,
                                ),
                            textFrameType = TextFrameType.Standard,
                            trailingContent =
                                InfoRowTrailingContent.LoadablePrice(
                                    price = previewPrice.mapToLoadable(),
                                    currency = priceCurrency,
                                    priceSize = PriceSize.Medium,
                                ),
                        )
                    },
                    action = {
                        GalrotixButton(
                            type = ButtonType.Primary,
                            size = ImageSize.Large,
                            content =
                                ButtonContent.Pill(
                                    title = stringResource(R.string.save_waiting_time),
                                ),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onSaveClick,
                            state = buttonState,
                        )
                    },
                ),
        )
    }
}
