/*
 * Pairs a chosen purchase method with its transaction, which may be null.
 */
package app.payment.usecase2

import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

data class PaymentMethodUpdate(val purchaseMethod: PurchaseMethod, val transaction: PaymentTransaction?)
