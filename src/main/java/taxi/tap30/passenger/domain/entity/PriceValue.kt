/*
 * Pairs a Long price amount with the currency it is expressed in.
 */
package taxi.tap30.passenger.domain.entity

data class PriceValue(
    val price: Long,
    val currency: String
)
