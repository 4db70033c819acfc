/*
 * Holds a payment's token and type with an optional redirect URL, which fullUrl returns unchanged,
 * null included.
 */
package taxi.tap30.passenger.domain.entity

data class PaymentTransaction(
    val redirectUrl: String?,
    val token: String,
    val type: PaymentTransactionType
) {
    fun fullUrl() = redirectUrl
}
