/*
 * A price range given as minimum and maximum Numbers; it is Serializable.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class EstimatedPrice(
    val minPrice: Number,
    val maxPrice: Number
) : Serializable
