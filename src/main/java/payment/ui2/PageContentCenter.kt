/*
 * Renders the middle area of a payment card for each page variant. Each subclass holds the data
 * for one page and draws it in its own Content, which receives two callbacks. onActionClick
 * carries PaymentAction requests and onEvent carries PaymentCardEvent changes, and state such as
 * the chosen top-up is only reported through them, never stored here. The three message variants
 * and the BNPL variant share BaseMessage, which centres an artwork slot above a text paragraph.
 * Charge and Amount show a monetary amount with a receipt link, and Charge adds an injected
 * promotion banner and selectable top-up chips.
 */
package payment.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ui.payment.amount.GalrotixAmount as HaminAmount
import androidx.compose.ui.platform.testTag
import bnpl2.BNPLTransactionState as BnplTransactionState
import app.ui.ChipData
import app.ui.StabilityMarker as ChipState
import app.ui.ChipType
import app.ui.GalrotixChips
import designsystem.spot.HaminErrorSpot
import designsystem.spot.SpotLevel
import infospot.GalrotixInfoSpot
import infospot.InfoSpotPriority
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import compose.extension.localized
import org.koin.compose.koinInject
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import passenger.feature.payment.R
import app.activation.PromotionBanner
import app.ride.payment.RideScreen
import sizing.SizeVariant
import app.architecture.StringResource
import success.spot.GalrotixSuccessSpot
import success.spot.SuccessSpotPriority
import app.theme2.GalrotixTheme

/**
 * Represents the center content of the different pages of the payment card,
 * such as Charge, Swappable etc
 */
sealed class PageContentCenter {

    /**
     * Only Charge uses both callbacks and Amount uses only onActionClick; every other variant
     * ignores them.
     */
    @Composable
    abstract fun Content(onActionClick: (PaymentAction) -> Unit, onEvent: (PaymentCardEvent) -> Unit)

    /**
     * There is no UI for this
     */
    object None2 : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) {
        }
    }

    /**
     * message.value is the resolved text passed to BaseMessage, shown under a tick in a success
     * spot.
     */
    data class PositiveMessage(val message: StringResource) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) =
            BaseMessage(message.value) {
                GalrotixSuccessSpot(
                    icon = GalrotixTheme.icons.filled.tick,
                    size = SizeVariant.Large,
                    priority = SuccessSpotPriority.Low
                )
            }
    }

    /**
     * Uses the same info icon as Swappable; only the error-spot component tells a failure apart
     * from a swappable notice.
     */
    data class NegativeMessage(val message: StringResource) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) =
            BaseMessage(message.value) {
                HaminErrorSpot(
                    icon = GalrotixTheme.icons.filled.info,
                    size = SizeVariant.Large,
                    level = SpotLevel.Low
                )
            }
    }

    /**
     * Same layout as NegativeMessage, but wrapped in an info spot rather than an error spot.
     */
    data class Swappable(val message: StringResource) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) =
            BaseMessage(message.value) {
                GalrotixInfoSpot(
                    icon = GalrotixTheme.icons.filled.info,
                    size = SizeVariant.Large,
                    priority = InfoSpotPriority.Low
                )
            }
    }

    /**
     * Each entry of suggestedTopUps becomes one chip whose id and label value are that number. A
     * null selectedTopUp means no chip is selected, and a value not in the list also selects none.
     */
    data class Charge(
        val amount: Long,
        val suggestedTopUps: ImmutableList<Int>,
        val selectedTopUp: Int?
    ) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) makes the amount take the Column height left after the banner and
                // chips are measured, which pushes those two to the bottom. The receipt link here
                // sends ShowRechargeReceipt, while Amount sends ShowValraNix.
                HaminAmount(
                    amount = amount,
                    modifier = Modifier.weight(1f).testTag("PAYMENT_TO_CHARGE_AMOUNT"),
                    onShowReceiptClick = {
                        onActionClick(PaymentAction.ShowRechargeReceipt)
                    }
                )

                // Resolved from Koin during composition, so a PromotionBanner binding must be
                // registered or this page cannot be drawn.
                val promotionBanner: PromotionBanner = koinInject()

                promotionBanner.Content(
                    screen = RideScreen.CydeNix,
                    modifier = Modifier.padding(GalrotixTheme.paddings.padding16)
                )

                // Worked example: for suggestedTopUps [10, 20, 50] and selectedTopUp 20, the
                // middle chip is selected. Tapping 20 again emits OnTopUpChange(null), and tapping
                // 50 emits OnTopUpChange(50). The new selection only appears once the caller
                // rebuilds Charge with the updated value.
                GalrotixChips(
                    type = ChipType.Filled(
                        data = persistentListOf(*suggestedTopUps.map {
                            // isSelected compares by value, so a number listed twice would mark
                            // both of its chips as selected.
                            ChipData(
                                id = it,
                                text = StringResource.ResStringResource(R.string.payment_top_up_item, listOf(it.localized(reversed = true))),
                                state = ChipState.Alternate,
                                isSelected = selectedTopUp == it
                            )
                        }.toTypedArray())
                    ),
                    onClick = { clickedTopUp ->
                        // Clicking the already selected top-up clears the selection
                        val newTopUp =
                            if (selectedTopUp == clickedTopUp.id) null else clickedTopUp.id
                        onEvent(PaymentCardEvent.OnTopUpChange(newTopUp))
                    },
                    modifier = Modifier.padding(
                        horizontal = GalrotixTheme.paddings.padding16,
                        vertical = GalrotixTheme.paddings.padding8
                    )
                )
            }
        }
    }

    /**
     * Takes plain Strings rather than StringResource, so the caller must supply text that is
     * already resolved. Draws a centred title and description with no artwork.
     */
    data class Promotion(
        val title: String,
        val description: String
    ) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) {

            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.CenterTextAlignment,
                    title = title,
                    description = description
                )
            )
        }
    }

    /**
     * Shows the amount alone without the weight used in Charge. It shares the
     * PAYMENT_TO_CHARGE_AMOUNT test tag with Charge, so tests find either page's amount with one
     * tag.
     */
    data class Amount(
        val amount: Long
    ) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) =
            HaminAmount(
                amount = amount,
                modifier = Modifier.testTag("PAYMENT_TO_CHARGE_AMOUNT"),
                onShowReceiptClick = {
                    onActionClick(PaymentAction.ShowValraNix)
                }
            )
    }

    /**
     * Reads the text straight from bnplTransactionMessage and picks the artwork from
     * bnplTransactionStatus.
     */
    data class BNPLTransactionStateMessage(
        val bnplTransactionState: BnplTransactionState
    ) : PageContentCenter() {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            onEvent: (PaymentCardEvent) -> Unit
        ) =
            BaseMessage(bnplTransactionState.bnplTransactionMessage) {
                // Success draws a tick in a success spot, Pending an outlined loading icon in an
                // info spot, and Failed an info icon in an error spot. Adding a status means
                // adding a branch here.
                when (bnplTransactionState.bnplTransactionStatus) {
                    BnplTransactionState.BnplTransactionStatus.Success ->
                        GalrotixSuccessSpot(
                            icon = GalrotixTheme.icons.filled.tick,
                            size = SizeVariant.Large,
                            priority = SuccessSpotPriority.Low
                        )
                    BnplTransactionState.BnplTransactionStatus.Pending ->
                        GalrotixInfoSpot(
                            icon = GalrotixTheme.icons.outlined.loading,
                            size = SizeVariant.Large,
                            priority = InfoSpotPriority.Low
                        )
                    BnplTransactionState.BnplTransactionStatus.Failed ->
                        HaminErrorSpot(
                            icon = GalrotixTheme.icons.filled.info,
                            size = SizeVariant.Large,
                            level = SpotLevel.Low
                        )
                }
            }
    }

    /**
     * Declared on the sealed class, so any variant can call it. The artwork is drawn first and the
     * message sits 8 below it, both centred inside 24 of horizontal padding. The title is passed
     * as null, so only the description text appears.
     */
    @Composable
    fun BaseMessage(
        message: String,
        artwork: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = GalrotixTheme.paddings.padding24),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            artwork()

            GalrotixParagraph(
                GalrotixParagraphConfig(
                    layout = TextAlignment.CenterTextAlignment,
                    title = null,
                    description = message
                ),
                modifier = Modifier.padding(top = GalrotixTheme.paddings.padding8)
            )
        }
    }
}
