/*
 * Exposes the source's payDebt call as a suspending invoke that returns its string result.
 */
package app.activation

import app.state4.DebtPaymentSource

class DebtPaymentUseCase(private val bnplPaymentRepository: DebtPaymentSource) {
    suspend operator fun invoke(): String {
        return bnplPaymentRepository.payDebt()
    }
}
