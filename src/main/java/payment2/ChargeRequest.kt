/*
 * Asks to charge amount to one wallet; orderId may be omitted and defaults to null.
 */
package payment2

data class ChargeRequest(
    val walletType: String,
    val id: String,
    val amount: Long,
    val orderId: String? = null
)
