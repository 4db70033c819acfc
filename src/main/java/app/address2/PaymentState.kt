/*
 * Models payment as either Unknown or Defined, so callers can tell when no payment details exist
 * yet rather than reading empty fields.
 */
package app.address2

import taxi.tap30.passenger.domain.entity.ChargedMethod
import taxi.tap30.passenger.domain.entity.PurchaseMethod

sealed class PaymentState {

    /**
     * Price, both bounds, provider and charge method are all nullable, so every reader must handle
     * their absence alongside the uncertainty flag.
     */
    data class Defined(
        val purchaseMethod: PurchaseMethod,
        val isBNPLSufficient: Boolean,
        val isSollafenCreditSufficient: Boolean,
        val isPaymentCash: Boolean,
        val price: String?,
        val lowerBoundPrice: String?,
        val upperBoundPrice: String?,
        val isUncertain: Boolean,
        val providerName: String?,
        val chargeMethod: ChargedMethod?,
    ) : PaymentState()

    data object Unknown : PaymentState()
}
