/*
 * Maps a PaymentState to the config for a payment row. An unknown state gives a loading row with
 * an empty price. A defined state gives a row state, a price string and a caption.
 * resolvePaymentStatus and resolvePaymentStatusText check the purchase method and credit
 * sufficiency in a similar order, so the row state and its caption mostly agree.
 */
package payment.ui

import app.address2.PaymentState
import app.architecture.StringResource.ResStringResource
import app.architecture.StringResource
import app.architecture.StringResource.TextStringResource
import galrotix.payment.row.GalrotixPaymentRowConfig
import galrotix.payment.row.PaymentRowState
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod

internal fun PaymentState.toPaymentRowConfigUiModel(
    showPayButton: Boolean,
    isBnplAllowed: Boolean = false,
): GalrotixPaymentRowConfig {
    return when (this) {
        is PaymentState.Unknown -> {
            GalrotixPaymentRowConfig(
                state = PaymentRowState.Loading,
                price = TextStringResource(text = ""),
                caption = null,
                uncertain = false,
            )
        }

        is PaymentState.Defined -> {
            GalrotixPaymentRowConfig(
                state = resolvePaymentStatus(
                    defined = this,
                    showPayButton = showPayButton,
                    isBnplAllowed = isBnplAllowed,
                ),
                price = TextStringResource(
                    formatPrice(defined = this),
                ),
                caption = resolvePaymentStatusText(defined = this),
                uncertain = isUncertain,
            )
        }
    }
}

private fun formatPrice(defined: PaymentState.Defined): String {
    // The trailing orEmpty turns a null certain price into an empty string.
    return when {
        // An uncertain price is shown as a range, and a missing bound becomes empty: lower "10"
        // and upper null give "10 - ".
        defined.isUncertain -> "${defined.lowerBoundPrice.orEmpty()} - ${defined.upperBoundPrice.orEmpty()}"
        else -> defined.price
    }.orEmpty()
}

private fun resolvePaymentStatus(
    defined: PaymentState.Defined,
    showPayButton: Boolean,
    isBnplAllowed: Boolean,
): PaymentRowState {
    return when {
        // BNPL with the allowance is checked first; without the allowance, BNPL falls to the next
        // branch and counts as Sufficient.
        defined.purchaseMethod == PurchaseMethod.BNPL && isBnplAllowed -> PaymentRowState.Bnpl
        defined.purchaseMethod == PurchaseMethod.SollafenWallet || defined.purchaseMethod == PurchaseMethod.BNPL -> {
            PaymentRowState.Sufficient
        }

        // This is reached only when the method is neither wallet nor BNPL, and it needs a cash
        // payment with both credits insufficient.
        !defined.isBNPLSufficient && !defined.isSollafenCreditSufficient && defined.isPaymentCash -> {
            PaymentRowState.Insufficient(
                buttonTitle = ResStringResource(R.string.pay).takeIf { showPayButton },
            )
        }

        // Any other method that reaches the last branch leaves the row in Loading.
        defined.purchaseMethod == PurchaseMethod.Cash -> PaymentRowState.Cash
        else -> PaymentRowState.Loading
    }
}

private fun resolvePaymentStatusText(defined: PaymentState.Defined): StringResource? {
    val providerName = defined.providerName
    // The provider caption wins over every other case, including an uncertain price.
    if (defined.purchaseMethod == PurchaseMethod.BNPL && providerName != null) {
        return ResStringResource(
            R.string.paid_by_bnpl_provider,
            listOf(providerName),
        )
    }
    val statusTextResourceId = when {
        // Uncertainty is checked before the method, so an uncertain wallet payment shows the
        // uncertain text.
        defined.isUncertain -> R.string.price_status_uncertain
        defined.purchaseMethod == PurchaseMethod.SollafenWallet -> {
            when (defined.chargeMethod) {
                ChargedMethod.DirectDebit -> R.string.paid_by_direct_debit
                else -> R.string.paid_by_sollafen_wallet
            }
        }
        defined.purchaseMethod == PurchaseMethod.BNPL -> R.string.paid_by_bnpl

        !defined.isBNPLSufficient && !defined.isSollafenCreditSufficient && defined.isPaymentCash -> {
            R.string.price_status_insufficient
        }

        defined.purchaseMethod == PurchaseMethod.Cash -> R.string.pay_in_cash
        else -> null
    }
    // When no case matches, the id is null and the row gets no caption.
    return statusTextResourceId?.let { ResStringResource(it) }
}
