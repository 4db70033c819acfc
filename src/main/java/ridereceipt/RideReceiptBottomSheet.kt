/*
 * Renders a ride receipt as a vertical stack of rows in a bottom sheet. The stack holds a header
 * with a dismiss action, the fare, optional discount and tip rows, the payment method, a thin
 * divider, the total and one full-width button. The public composable reads fields from
 * RideReceipt and passes each to a small private row composable. Every price row takes its
 * currency label from getCurrency, so all amounts share one string. No state is held here: the
 * button state and both click handlers come from the caller.
 */
package ridereceipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.ride.ui2.RidePaymentMethod
import app.theme2.GalrotixTheme as AppTheme2
import components.price.PriceSize
import components.price.PriceType
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * Bottom sheet content displaying the ride receipt breakdown.
 * Discount item is shown only when the receipt's discount amount is non-null.
 * Tip item is shown only when the receipt's tip is non-null.
 */
@Composable
internal fun RideReceiptBottomSheet(
    rideReceipt: RideReceipt,
    receiveReceiptButtonState: ButtonState,
    onReceiveReceiptClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column fills the width and paints the primary surface colour. Its children are laid out
    // top to bottom in call order, so moving a call below moves its row on screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme2.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderSection(onDismissClick = onDismissClick)
        DetailItem(
            label = stringResource(R.string.receipt_ride_cost),
            amount = rideReceipt.fare,
        )
        // A zero amount is still non-null, so a discount of 0 still draws a row; only null hides
        // it. The tip check below follows the same rule.
        rideReceipt.discountAmount?.let { amount ->
            DiscountItem(
                amount = amount,
            )
        }
        rideReceipt.tip?.let { tipAmount ->
            DetailItem(
                label = stringResource(R.string.receipt_tip),
                amount = tipAmount,
            )
        }
        PaymentMethodItem(
            rideReceipt.paymentMethodUiModel,
        )
        // The divider sets the itemised rows above apart from the total row beneath.
        GalrotixDivider(type = DividerType.Thin(true, true))
        // The total is shown exactly as RideReceipt supplies it and is not summed here from fare,
        // discount and tip.
        TotalItem(
            rideReceipt.totalPrice,
        )
        // The button's look, such as loading or disabled, comes only from
        // receiveReceiptButtonState. The click is forwarded to the caller unchanged.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(false) {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.receive_receipt),
                    ),
                    onClick = onReceiveReceiptClick,
                    state = receiveReceiptButtonState,
                )
            },
        )
    }
}

/**
 * Serves both the fare row and the tip row: a plain description on the left and a price at Label
 * size in the tertiary content colour.
 */
@Composable
private fun DetailItem(
    label: String,
    amount: Long,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(description = label),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Label,
            priceType = PriceType.Default(
                customColor = AppTheme2.colors.content.tertiary,
            ),
        ),
    )
}

/**
 * The label comes from a fixed resource, and PriceType.Discount at Tiny size styles this amount
 * differently from the other price rows.
 */
@Composable
private fun DiscountItem(
    amount: Long,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(
            description = stringResource(R.string.receipt_tip_discount),
        ),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Tiny,
            priceType = PriceType.Discount,
        ),
    )
}

/**
 * The header is built without a grabber, and its dismiss button calls onDismissClick directly.
 */
@Composable
private fun HeaderSection(
    onDismissClick: () -> Unit,
) {
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = stringResource(R.string.ride_receipt_header),
            hasGrabber = false,
        ),
        onDismissButtonClicked = onDismissClick,
    )
}

/**
 * The payment method is shown as plain text from its title, with no price or currency.
 */
@Composable
private fun PaymentMethodItem(
    paymentMethod: RidePaymentMethod,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(
            description = stringResource(R.string.receipt_payment_method),
        ),
        trailingContent = InfoRowTrailingContent.JustDescription(
            description = paymentMethod.title,
        ),
    )
}

/**
 * Uses JustTitle and Small price size with no custom colour, unlike the other rows, which use
 * JustDescription.
 */
@Composable
private fun TotalItem(
    totalPrice: Long,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.receipt_total_price),
        ),
        trailingContent = InfoRowTrailingContent.Price(
            price = totalPrice,
            currency = getCurrency(),
            priceSize = PriceSize.Small,
        ),
    )
}

/**
 * This must be composable because stringResource reads from composition. Every price row calls it,
 * so changing this one resource changes the currency label on all of them.
 */
@Composable
private fun getCurrency(): String = stringResource(R.string.toman_only)
