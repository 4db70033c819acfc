package app.smartcommute

/**
 * Passenger share and discount are nullable, so either may be absent for a type.
 */
data class SmartCommutePrice(
    val type: String,
    val passengerShare: Long?,
    val discount: Int?
)
