/*
 * Outcome of a withdrawal: amount, optional server message and settlement type.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain

data class WithdrawResult(
    val amount: Long,
    val message: String?,
    val paymentType: UserSettlement.PaymentType,
)
