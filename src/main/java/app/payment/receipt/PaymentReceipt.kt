/*
 * Carries one payment receipt's amounts; PaymentReceiptUseCase fills it and sets zero amounts to
 * null.
 */
package app.payment.receipt

internal data class PaymentReceipt(
    val fare: Long,
    val discountAmount: Long?,
    val tip: Int? = null,
    val topUp: Int? = null,
    val totalPrice: Long,
    val sollafenWalletShare: Long? = null,
    val priceToCharge: Long? = null,
)
