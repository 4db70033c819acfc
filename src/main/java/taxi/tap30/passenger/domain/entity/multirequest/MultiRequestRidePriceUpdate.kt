/*
 * Carries an updated ride price as the passenger's share, with a discount that may be null.
 */
package taxi.tap30.passenger.domain.entity.multirequest

data class MultiRequestRidePriceUpdate(
    val passengerShare: Long,
    val discount: Long?,
)
