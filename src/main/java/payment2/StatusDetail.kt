/*
 * Pairs an optional status with an optional message; both default to null.
 */
package payment2

data class StatusDetail(
    val status: PaymentStatus2? = null,
    val message: String? = null,
)
