/*
 * Groups wallet and bnpl statuses; both default to null when omitted.
 */
package payment2

data class PaymentStatus(
    val wallet: Wallets? = null,
    val bnpl: StatusDetail? = null,
)
