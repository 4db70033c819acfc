/*
 * Reads the current payment gateway token, which may be null, without suspending.
 */
package tara.wallet

import app.state4.PaymentGatewayRepository

class GetTaraTokenUseCase(
    private val paymentRepository: PaymentGatewayRepository,
) {
    fun execute(): String? {
        return paymentRepository.token
    }
}
