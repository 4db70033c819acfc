/*
 * Starts a gateway payment for a purchase and wraps the transaction's full URL in a success
 * result.
 */
package app.directdebit.domain

import directdebit.credit.PaymentResult
import app.state4.PaymentGatewayRepository
import taxi.tap30.passenger.domain.entity.PaymentInfo

class PayIPGUseCase(
    private val paymentRepository: PaymentGatewayRepository
) {
    suspend fun execute(purchaseId: Int): PaymentResult.Success {
        // The Int purchase id is widened to Long for PaymentInfo.
        val paymentInfo = PaymentInfo(purchaseId.toLong())
        val transaction = paymentRepository.initPayment(paymentInfo)
        return PaymentResult.Success(transaction.fullUrl())
    }
}
