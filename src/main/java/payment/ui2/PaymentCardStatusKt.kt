/*
 * Builds a payment status card from three slots and previews it in several payment states.
 * PaymentCardStatus stacks the header, a centered middle slot and the footer in a full-size
 * column. Each preview packs one combination of slots into a PaymentCardStatusContent and hands it
 * to BasePaymentPageContentPreview. That function wraps the card in the preview theme with no-op
 * callbacks and an empty in-progress set. The middle slot receives both callbacks, while the
 * footer receives the click callback and the in-progress set.
 */
package payment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import app.architecture.StringResource
import app.theme2.PassengerPreviewTheme
import app.collections.stableSetOf
import passenger.feature.payment.R

@Composable
fun InsufficientBnplPreview() {
    // Passes 358 dp instead of the default 381 dp, so this case renders shorter than the previews
    // that take the default.
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(amount = 68000L),
        center = PageContentCenter.NegativeMessage(message = StringResource.Text("جهت پرداخت با سرویس اعتباری، بدهی قبلی خود را تسویه کنید.")),
        footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.SettleBnpl)
    ), height = 358.dp)
}

@Composable
fun InsufficientSollafenWalletPreview() {
    // The spread turns a List<Int> into an array for persistentListOf's vararg; selectedTopUp is
    // 200000, the first of the three suggestions, and the height is raised to 388 dp.
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.None,
        center = PageContentCenter.Charge(
            amount = 42000L,
            suggestedTopUps = persistentListOf(*listOf(200000, 300000, 500000).toTypedArray()),
            selectedTopUp = 200000
        ),
        footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.IncreaseCredit)
    ), height = 388.dp)
}

@Composable
fun PaidByTaraPreview() {
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(amount = 68000L),
        center = PageContentCenter.PositiveMessage(message = StringResource.Resource(R.string.payment_paid_tara_message)),
        footer = PaymentPageFooter.None
    ))
}

/**
 * Each slot defaults to its None or None2 variant; what each variant draws is decided by that
 * slot's own Content method.
 */
@Composable
fun PaymentCardStatus(
    inProgressActions: ImmutableSet<PaymentAction>,
    onActionClick: (PaymentAction) -> Unit,
    onEvent: (PaymentCardEvent) -> Unit,
    modifier: Modifier = Modifier,
    header: PaymentHeader = PaymentHeader.None,
    center: PageContentCenter = PageContentCenter.None2,
    footer: PaymentPageFooter = PaymentPageFooter.None
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header.Content()
        // weight(1f) gives this box all the height the header and footer leave, so the footer is
        // pushed to the bottom of the card and the center content is centered in the remaining
        // space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            center.Content(onActionClick, onEvent)
        }
        // Only the footer receives inProgressActions, and only the center receives onEvent.
        footer.Content(onActionClick, inProgressActions)
    }
}

@Composable
fun PromotedBnplPreview() {
    // The title mixes a newline with the Unicode line separator U+2028, and the description uses
    // U+200C zero-width non-joiners inside words.
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.None,
        center = PageContentCenter.Promotion(
            title = "امروز سفر برو،\n\u2028 آخر ماه پرداخت کن!",
            description = "به محض فعال\u200cسازی، ۴۰۰,۰۰۰ تومان اعتبار بگیرید و هزینه\u200cی سفرها را در پایان هر ماه تسویه کنید. \nفعالسازی فقط با ورود کد ملی"
        ),
        footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.ActivateBnpl)
    ))
}

@Composable
fun SelectableSollafenWalletPreview() {
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(amount = 68000L),
        center = PageContentCenter.PositiveMessage(message = StringResource.Resource(R.string.payment_selectable_sollafen_wallet_message)),
        footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.ChangePaymentMethodToSollafenWallet)
    ))
}

@Composable
fun SelectedSollafenWalletPreview() {
    // Unlike SelectableSollafenWalletPreview, the footer here is a SecondaryButton whose action
    // switches the payment method to cash.
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(amount = 68000L),
        center = PageContentCenter.PositiveMessage(message = StringResource.Resource(R.string.payment_selected_sollafen_wallet_message)),
        footer = PaymentPageFooter.SecondaryButton(action = PaymentAction.ChangePaymentMethodToCash)
    ))
}

@Composable
fun UnpaidTaraPreview() {
    // This is the only preview here that uses an Amount center.
    BasePaymentPageContentPreview(content = PaymentCardStatusContent(
        header = PaymentHeader.None,
        center = PageContentCenter.Amount(amount = 42000L),
        footer = PaymentPageFooter.PrimaryButton(action = PaymentAction.PayRideByTara)
    ))
}

/**
 * Shared by every preview in this file; height defaults to 381 dp unless the caller passes its
 * own.
 */
@Composable
fun BasePaymentPageContentPreview(
    content: PaymentCardStatusContent, height: Dp = 381.dp
) {
    PassengerPreviewTheme {
        // With an empty action set and empty lambdas, clicks and events are dropped and no action
        // is marked in progress.
        PaymentCardStatus(
            inProgressActions = stableSetOf(),
            onActionClick = {},
            onEvent = {},
            modifier = Modifier.height(height),
            header = content.header,
            center = content.center,
            footer = content.footer
        )
    }
}
