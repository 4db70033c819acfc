package app.draveto

/**
 * Passenger share and discount are nullable, so either may be absent for a type.
 */
data class DraveToPrice(
    val type: String,
    val passengerShare: Long?,
    val discount: Int?
)
