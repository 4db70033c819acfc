/*
 * Bundles credit balance, amount, exchange rate and a list of suggested integers.
 */
package taxi.tap30.passenger.domain.entity

data class CreditInfo(
    val balance: String,
    val amount: Long,
    val creditExchangeRate: Float,
    val suggestedList: List<Int>
)
