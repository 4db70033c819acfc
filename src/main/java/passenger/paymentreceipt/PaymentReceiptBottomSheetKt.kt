/*
 * Renders a payment receipt as a full-width bottom-sheet column: a header with a dismiss action,
 * priced rows for the fare and any discount, tip or top-up, the total between a thin and a bold
 * divider, then optional wallet-share and amount-to-charge rows. Every row is a GalrotixInfoRow
 * whose trailing price takes its currency label from one string resource and carries a fixed tag
 * string. Optional receipt fields get a row only when non-null, so a receipt with only fare and
 * total shows those two rows and both dividers.
 */
package passenger.paymentreceipt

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
import app.payment.receipt.PaymentReceipt
import app.theme2.GalrotixTheme
import components.price.PriceSize
import components.price.PriceType
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.textframe.TextFrameContent
import passenger.feature.payment.R

@Composable
internal fun PaymentReceiptBottomSheet(
    paymentReceipt: PaymentReceipt,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderSection(onDismissClick)
        // Scoping to the receipt lets its fields be read unqualified, and the call order below is
        // the on-screen row order.
        with(paymentReceipt) {
            DetailItem(stringResource(R.string.payment_trip_price), fare, "PAYMENT_RECEIPT_FARE")
            // The discount uses its own row with the discount price type and tiny size, not the
            // tertiary-colored label style of DetailItem.
            discountAmount?.let { DiscountItem(it) }
            // Tip and top-up are converted with toLong() to fit DetailItem's Long amount, while
            // fare is passed unchanged.
            tip?.let { DetailItem(stringResource(R.string.payment_tip), it.toLong(), "PAYMENT_RECEIPT_TIP") }
            topUp?.let {
                DetailItem(stringResource(R.string.payment_top_up), it.toLong(), "PAYMENT_RECEIPT_TOP_UP")
            }
            // The thin divider splits the line items from the total, and the bold one below the
            // total splits it from the payment-split rows.
            GalrotixDivider(DividerType.Thin(true, true))
            TotalItem(totalPrice)
            GalrotixDivider(DividerType.Bold(true))
            sollafenWalletShare?.let { WalletShareItem(it) }
            priceToCharge?.let { PriceToChargeItem(it) }
        }
        // Bottom padding after the last row, whichever optional rows were shown.
        HaminSpacer(SpacerSize.Type24)
    }
}

@Composable
private fun HeaderSection(onDismissClick: () -> Unit) {
    // The title comes from a string resource and the dismiss callback is forwarded as the sheet's
    // close action.
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = stringResource(R.string.payment_receipt_title),
            false,
        ),
        onDismissButtonClicked = onDismissClick,
    )
}

/**
 * Shared row for plain line items, with the text as description and the amount in label size and
 * tertiary content color; the tag names the price element, e.g. "PAYMENT_RECEIPT_TIP".
 */
@Composable
private fun DetailItem(
    text: String,
    amount: Long,
    tag: String,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(text),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Label,
            priceType = PriceType.Default(customColor = GalrotixTheme.colors.content.tertiary),
            priceTag = tag,
        ),
    )
}

@Composable
private fun DiscountItem(
    amount: Long,
) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustDescription(
            stringResource(R.string.payment_discount_amount),
        ),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Tiny,
            priceType = PriceType.Discount,
            priceTag = "PAYMENT_RECEIPT_DISCOUNT",
        ),
    )
}

/**
 * Uses a title instead of a description and small price size to stand out from the line items,
 * leaving the price type at its default.
 */
@Composable
private fun TotalItem(amount: Long) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.payment_total_price)),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Small,
            priceTag = "PAYMENT_RECEIPT_TOTAL_PRICE",
        ),
    )
}

/**
 * Styled the same as the total row and shown only when the receipt has a wallet share.
 */
@Composable
private fun WalletShareItem(amount: Long) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.payment_sollafen_wallet_share)),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Small,
            priceTag = "PAYMENT_RECEIPT_SOLLAFEN_WALLET_SHARE",
        ),
    )
}

@Composable
private fun PriceToChargeItem(amount: Long) {
    GalrotixInfoRow(
        textFrameContent = TextFrameContent.JustTitle(stringResource(R.string.payment_price_to_pay)),
        trailingContent = InfoRowTrailingContent.Price(
            price = amount,
            currency = getCurrency(),
            priceSize = PriceSize.Small,
            priceTag = "PAYMENT_RECEIPT_PRICE_TO_CHARGE",
        ),
    )
}

/**
 * Must be composable because stringResource reads from the composition, so each row fetches the
 * currency label itself.
 */
@Composable
private fun getCurrency() = stringResource(R.string.toman_only)
