/*
 * Renders the ride payment options as a vertical lazy list: an optional promotion card, then the
 * debit row, which always appears, then credit and cash rows when the state carries them.
 * PaymentMethods only lays out rows and forwards taps to the caller's callbacks. Every method row
 * reads the same methods.selectedItem to work out which option is selected. The private helpers at
 * the end build sample states and provider-health badges for previews.
 */
package payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.payment.ui.CashUiModel
import app.payment.ui.CreditUiModel
import app.payment.ui.DebitUiModel
import app.payment.ui.PaymentMethodsUiModel
import app.payment.ui.PaymentPromotionUiModel
import app.payment.ui.PaymentStateUiModel
import app.payment.ui.RidePaymentUiModel
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.ProviderHealthUiModel
import payment.promotion2.PaymentPromotionCard

@Composable
fun PaymentMethods(
    paymentPromotion: PaymentPromotionUiModel?,
    onPaymentPromotionClick: () -> Unit,
    state: RidePaymentUiModel,
    onDebitClick: () -> Unit,
    onDirectDebitClicked: () -> Unit,
    onCreditServicesClick: (Boolean) -> Unit,
    onCreditClick: () -> Unit,
    onCashClicked: () -> Unit,
    debitContentDescription: String?,
    creditContentDescription: String?,
    modifier: Modifier = Modifier
) {
    // Rows are emitted in a fixed order: promotion, Debit, Credit, Cash. For example, with no
    // promotion and no credit, the list shows Debit and then Cash, with a 16 spacer above Cash.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            top = GalrotixTheme.paddings.padding16,
            bottom = GalrotixTheme.paddings.padding16
        )
    ) {
        // The promotion item exists only when a model is supplied, so passing null removes the
        // card from the list.
        paymentPromotion?.let {
            // Each item key is a distinct constant, so LazyColumn keeps item identity across
            // recompositions and animateItem can animate rows as they appear or disappear.
            item(key = "promotion") {
                with(it) {
                    Column(
                        modifier = Modifier.animateItem(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start

                    ) {
                        // android.graphics.Color.parseColor throws IllegalArgumentException if
                        // backgroundColor or borderColor is not a colour string it recognises, so
                        // both strings must be valid colours.
                        PaymentPromotionCard(
                            icon = icon,
                            text = title,
                            buttonLabel = buttonLabel,
                            backgroundColor = Color(android.graphics.Color.parseColor(backgroundColor)),
                            borderColor = Color(android.graphics.Color.parseColor(borderColor)),
                            buttonState = buttonState,
                            onClick = onPaymentPromotionClick,
                            modifier = Modifier.animateItem()
                        )
                        // The gap sits below the promotion card, while the credit and cash items
                        // put their gap above themselves, so each pair of neighbouring rows is
                        // separated by a single spacer.
                        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
                    }
                }
            }
        }
        // The debit row is not wrapped in a null check, so methods.debit is always handed to the
        // row.
        item(key = "Debit") {
            with(state) {
                // The lambda discards any value the row reports and only calls onDebitClick, so
                // the caller decides the new selection.
                RidePaymentWithDebit(
                    debit = methods.debit,
                    selectedMethod = methods.selectedItem,
                    onCheckChange = { onDebitClick() },
                    onDirectDebitClicked = onDirectDebitClicked,
                    directDebitLabel = debitContentDescription,
                    modifier = Modifier.animateItem()
                )
            }
        }

        // The credit and cash rows are added only when their models are non-null. This lets the
        // state hide either option without touching this layout.
        state.methods.credit?.let {
            item(key = "Credit") {
                Column(
                    modifier = Modifier.animateItem(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The spacer sits inside the keyed item, so it appears and animates together
                    // with the credit row.
                    Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
                    with(state) {
                        RidePaymentWithCredit(
                            credit = it,
                            selectedMethod = methods.selectedItem,
                            onChangeCreditServiceClick = onCreditServicesClick,
                            onCheckChange = { onCreditClick() },
                            bnplError = creditContentDescription
                        )
                    }
                }
            }
        }
        // Inside the let, the non-null cash model is passed on as it.
        val method = state.methods.cash
        method?.let {
            item(key = "Cash") {
                Column(
                    modifier = Modifier.animateItem(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
                    with(state) {
                        RidePaymentWithCash(
                            cash = it,
                            selectedMethod = methods.selectedItem,
                            onCheckChange = { onCashClicked() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Passes no promotion and no-op callbacks, so a preview shows only the method rows built from the
 * given state.
 */
@Composable
private fun PaymentMethodsPreviewContent(state: RidePaymentUiModel) {
    PaymentMethods(
        paymentPromotion = null,
        onPaymentPromotionClick = {  },
        state = state,
        onDebitClick = {  },
        onDirectDebitClicked = {  },
        onCreditServicesClick = {  },
        onCreditClick = {  },
        onCashClicked = {  },
        debitContentDescription = null,
        creditContentDescription = null
    )
}

/**
 * Builds a fixed sample state in which only the two provider healths and the selected type vary.
 * This lets a preview combine health badges with different selections.
 */
private fun paymentMethodsState(
    debitHealth: ProviderHealthUiModel,
    creditHealth: ProviderHealthUiModel,
    selectedItem: PaymentMethodsUiModel.PaymentMethodType
): RidePaymentUiModel {
    val paymentState = PaymentStateUiModel.SwitchToCredit(
        CreditUiModel.ProviderUiModel(
            name = "تارا",
            icon = null
        )
    )

    // The debit is marked insufficient by hand, and its balance of 480000 is below the 1380000
    // passenger share. The credit balance of 3500000 is above that share and its state is
    // Sufficient.
    val methods = PaymentMethodsUiModel(
        debit = DebitUiModel(
            sufficient = false,
            balance = 480000,
            directDebit = DebitUiModel.DirectDebitState.Active,
            directDebitHealth = debitHealth
        ),
        credit = CreditUiModel(
            balance = 3500000,
            debt = null,
            state = CreditUiModel.CreditState.Sufficient,
            provider = CreditUiModel.ProviderUiModel(
                name = "تارا",
                icon = "icon"
            ),
            providerHealth = creditHealth
        ),
        cash = CashUiModel,
        selectedItem = selectedItem
    )

    return RidePaymentUiModel(
        passengerShare = 1380000,
        methods = methods,
        paymentState = paymentState
    )
}

/**
 * This health sample leaves the provider enabled and shows a yellow badge that overrides the
 * in-ride badge.
 */
private val warningHealth = ProviderHealthUiModel(
    badgeTitle = "کندی سرویس",
    badgeColor = BadgeColor.Yellow,
    description = "ممکن است پرداخت با تاخیر انجام شود",
    isDisable = false,
    overridesInRideBadge = true
)
/**
 * This health sample sets isDisable to true and uses a red badge.
 */
private val errorHealth = ProviderHealthUiModel(
    badgeTitle = "اختلال",
    badgeColor = BadgeColor.Red,
    description = "پرداخت با این سرویس موقتا امکان‌پذیر نیست",
    isDisable = true,
    overridesInRideBadge = true
)
/**
 * This health sample has an empty description and does not override the in-ride badge.
 */
private val silentHealth = ProviderHealthUiModel(
    badgeTitle = "به‌روزرسانی",
    badgeColor = BadgeColor.Blue,
    description = "",
    isDisable = false,
    overridesInRideBadge = false
)
