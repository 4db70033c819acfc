package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * The currency label shown next to prices, e.g. "تومان".
 */
data class Currency(
    val value: String
) : Serializable
