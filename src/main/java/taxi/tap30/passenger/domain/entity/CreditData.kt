package taxi.tap30.passenger.domain.entity

/**
 * The passenger's credit balance with the rate that turns credit into shown currency, and the
 * suggested top-up amounts in credit units.
 */
data class CreditData(
    val amount: Long,
    val creditExchangeRate: Float,
    val suggestedCharges: List<Int>
)
