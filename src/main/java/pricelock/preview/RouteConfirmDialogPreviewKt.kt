/*
 * Renders a confirmation sheet pinned to the bottom of a full-screen Compose Dialog, showing
 * origin and destination labels, an optional duration line, a fixed title and description from
 * string resources, and two equal-width buttons. The composable holds no state of its own.
 * Everything shown comes from its parameters, and both outcomes go back through the caller's
 * callbacks. onDismiss serves both the dialog's dismiss request and the cancel button, while
 * onConfirm fires only from the primary button. Because a Compose Dialog stays visible while it is
 * in composition, the caller must stop composing it after either callback.
 */
package pricelock.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.subscription.Location
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import pricelock.util.formatTimeRange
import taxi.tap30.passenger.feature.pricelock.R

/**
 * Modal dialog for confirming a selected route.
 * Shows the selected origin and destination, an optional duration, confirm/cancel buttons.
 *
 * @param origin The origin location
 * @param destination The destination location
 * @param duration Optional duration shown below the route, hidden when null
 * @param onConfirm Called when user confirms the route
 * @param onDismiss Called when user dismisses the dialog
 */
@Composable
public fun RouteConfirmDialog(
    origin: Location?,
    destination: Location?,
    duration: Float?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the content span the whole window width. With the
    // platform width cap, the sheet could not reach the screen edges.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The full-size Box with BottomCenter alignment anchors the sheet to the bottom edge and
        // leaves the area above it empty, giving a bottom-sheet look inside the dialog.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Only the top corners are rounded because the sheet sits flush on the bottom edge.
            // clip comes before background so the surface colour is painted inside the rounded
            // shape. Both paddings come after background so the colour fills them. The two padding
            // calls add up to 24dp on the sides, 24dp on top and 32dp at the bottom.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .background(AppTheme2.colors.surface.primary)
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 32.dp)
            ) {
                // The label falls back from title to shortAddress to an empty string. A location
                // with a null title and shortAddress "Park" shows "Park", and a null location
                // shows nothing but keeps the arrow. A non-null but empty title is still chosen
                // over shortAddress.
                val originLabel = origin?.title ?: origin?.shortAddress ?: ""
                val destinationLabel = destination?.title ?: destination?.shortAddress ?: ""

                // Route info section with rounded background
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(AppTheme2.colors.surface.secondary)
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    // The Row has no width modifier, so it wraps its content and is centred by the
                    // parent column's CenterHorizontally.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = originLabel,
                            color = AppTheme2.colors.content.primary,
                            style = AppTheme2.typography.label.medium
                        )
                        // A null contentDescription marks the arrow as decorative for
                        // accessibility. Because padding is applied before size, the 6dp on each
                        // side is added around the 18dp icon.
                        Icon(
                            imageVector = AppTheme2.icons.outlined.arrowForward,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 0.dp)
                                .size(18.dp),
                            tint = AppTheme2.colors.content.tertiary
                        )
                        Text(
                            text = destinationLabel,
                            color = AppTheme2.colors.content.primary,
                            style = AppTheme2.typography.label.medium
                        )
                    }
                    // When duration is null, both the spacer and the text are skipped, so no empty
                    // gap remains under the route row. Formatting is left to formatTimeRange.
                    if (duration != null) {
                        HaminSpacer(SpacerSize.Type8)
                        Text(
                            text = formatTimeRange(duration),
                            color = AppTheme2.colors.content.primary,
                            style = AppTheme2.typography.label.medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Title
                HaminSpacer(SpacerSize.Type20)
                // The title and the description below it come only from resources and do not
                // change with the parameters.
                Text(
                    text = stringResource(R.string.price_lock_confirm_dialog_title),
                    color = AppTheme2.colors.content.primary,
                    style = AppTheme2.typography.headline.medium,
                    textAlign = TextAlign.Center
                )

                // Description
                HaminSpacer(SpacerSize.Type16)
                Text(
                    text = stringResource(R.string.price_lock_confirm_dialog_description),
                    color = AppTheme2.colors.content.secondary,
                    style = AppTheme2.typography.body.medium,
                    textAlign = TextAlign.Center
                )

                // Action buttons
                HaminSpacer(SpacerSize.Type24)
                // spacedBy(8dp) together with weight(1f) on both buttons splits the remaining
                // width evenly. For example, a 360dp window leaves 312dp after the 24dp side
                // paddings, so each button gets (312 − 8) / 2 = 152dp.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Cancel reuses onDismiss, so it follows the same path as a dismiss request.
                    // As the first child, it sits at the start side of the row, which follows the
                    // layout direction.
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.price_lock_confirm_dialog_cancel)
                        ),
                        onClick = onDismiss,
                        state = ButtonState.Enabled,
                        modifier = Modifier.weight(1f)
                    )
                    // Both buttons are fixed at ButtonState.Enabled whatever the parameters are.
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.price_lock_confirm_dialog_confirm)
                        ),
                        onClick = onConfirm,
                        state = ButtonState.Enabled,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
