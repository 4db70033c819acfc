package taxi.tap30.passenger.domain.entity

/**
 * passengerShare is a Long, so amounts beyond Int range still fit; ttlSeconds counts seconds.
 */
data class InRideOptionsPricePreview(
    val passengerShare: Long,
    val ttlSeconds: Int,
)
