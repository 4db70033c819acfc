/*
 * Holds a flexible price as the passenger's share and a discount, both Long amounts.
 */
package taxi.tap30.passenger.domain.entity.multirequest

data class MultiRequestFlexiblePriceData(
    val passengerShare: Long,
    val discount: Long,
)
