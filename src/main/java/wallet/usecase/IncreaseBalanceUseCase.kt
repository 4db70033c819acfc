/*
 * Starts a balance top-up payment through the gateway repository and returns the link it reports
 * for that payment.
 */
package wallet.usecase

import app.state4.PaymentGatewayRepository
import app.wallet.usecase.IdentifiedStringFetcher
import taxi.tap30.passenger.domain.entity.PaymentInfo

class IncreaseBalanceUseCase(private val paymentRepository: PaymentGatewayRepository) :
    IdentifiedStringFetcher {
    override suspend fun execute(amount: Long): String? {
        // The amount is wrapped in PaymentInfo; the result is null whenever fullUrl gives none.
        return paymentRepository.initPayment(PaymentInfo(amount)).fullUrl()
    }
}
