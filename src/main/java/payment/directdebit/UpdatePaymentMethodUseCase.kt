package payment.directdebit

import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/**
 * Changes the active ride's payment method; returns the requested method and any resulting transaction.
 */
interface UpdatePaymentMethodUseCase {
    suspend fun execute(purchaseMethod: PurchaseMethod, amount: Long): Pair<PurchaseMethod, PaymentTransaction?>
}
