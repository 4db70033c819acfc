/*
 * Forwards token invalidation to the payment gateway repository, synchronously and returning
 * nothing.
 */
package tara.wallet

import app.state4.PaymentGatewayRepository

class InvalidateTaraTokenUseCase(
    private val paymentRepository: PaymentGatewayRepository,
) {
    fun execute() {
        return paymentRepository.invalidateToken()
    }
}
