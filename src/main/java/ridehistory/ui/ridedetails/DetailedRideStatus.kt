/*
 * Shows how a past ride ended as a single design-system row, picked by the variant of the given
 * cancellation state. A cancelled ride shows who cancelled it, a paid ride shows its price and
 * payment method with a button to open the receipt, and a free ride shows a fixed label. Only the
 * paid row can be tapped, and only through its receipt button.
 */
package ridehistory.ui.ridedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import app.android.ext.toLocalePrice
import app.designsystem.row.GalrotixInfoRow
import app.ride.ui2.CancellationState
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * The receipt callback goes only to the paid branch, since the other rows have no action.
 */
@Composable
fun DetailedRideStatus(
    rideStatus: CancellationState,
    onShowReceiptClick: () -> Unit,
) {
    // Cancelled and Paid are matched by type because their rows read data from the state.
    when (rideStatus) {
        is CancellationState.Cancelled -> CancelledRow(rideStatus)

        is CancellationState.Paid -> FinishedRow(rideStatus, onShowReceiptClick)

        // Free is matched by equality rather than type, so it carries no data to read.
        CancellationState.Free -> FreeRow()
    }
}

/**
 * The title comes from the canceller role's description() and sits beside a crossed-out car icon;
 * the row has no click action.
 */
@Composable
fun CancelledRow(cancelled: CancellationState.Cancelled) = GalrotixInfoRow(
    textFrameContent = TextFrameContent.JustTitle(
        title = cancelled.cancellerRole.description(),
        color = AppTheme2.colors.content.primary,
    ),
    leadingContent = RowLeadingContent.IconWithBackground.withDefaults(
        AppTheme2.icons.filled.carSlash,
        AppTheme2.colors.content.primary,
    ),
)

/**
 * The row's own onClick is null, so only the ghost pill button reacts and calls
 * onShowReceiptClick. The price becomes the title through toLocalePrice, and the payment method's
 * full caption becomes the description.
 */
@Composable
fun FinishedRow(
    paid: CancellationState.Paid,
    onShowReceiptClick: () -> Unit,
) = GalrotixActionRow(
    trailingContent = ActionRowTrailingContent.PillButton(
        title = stringResource(R.string.show_receipt),
        onClick = { onShowReceiptClick() },
        buttonSize = ImageSize.Small,
        buttonType = ButtonType.Ghost,
    ),
    textFrameContent = TextFrameContent.TitleAndDescription(
        title = paid.price.toLocalePrice(),
        description = paid.paymentMethod.fullCaption,
    ),
    leadingContent = paid.paymentMethod.paymentState.let { iconState ->
        RowLeadingContent.Compose {
            // Padding comes before clip and size, so the spacing stays outside the 32dp circle.
            // Clip comes before background, so the payment-state color fills a circle. When
            // leadingIcon() returns null, only the colored circle is drawn.
            Box(
                modifier = Modifier
                    .padding(horizontal = AppTheme2.paddings.padding16)
                    .clip(CircleShape)
                    .size(32.dp)
                    .background(iconState.leadingBackground()),
                contentAlignment = Alignment.Center,
                content = {
                    val icon: Painter? = iconState.leadingIcon()
                    icon?.let { painter ->
                        Image(
                            painter = painter,
                            colorFilter = ColorFilter.tint(iconState.leadingIconTint()),
                            modifier = Modifier.size(18.dp),
                            contentDescription = null, // Decorative
                        )
                    }
                },
            )
        }
    },
    textFrameType = TextFrameType.Standard,
    onClick = null,
)

/**
 * Built like CancelledRow, but with a fixed string title and a discount icon.
 */
@Composable
fun FreeRow() = GalrotixInfoRow(
    textFrameContent = TextFrameContent.JustTitle(
        title = stringResource(R.string.free_ride_label),
        color = AppTheme2.colors.content.primary,
    ),
    leadingContent = RowLeadingContent.IconWithBackground.withDefaults(
        AppTheme2.icons.filled.discount,
        AppTheme2.colors.content.primary,
    ),
)
