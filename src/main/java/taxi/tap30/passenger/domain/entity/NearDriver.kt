/*
 * Pairs a car location with its availability and a service category string.
 */
package taxi.tap30.passenger.domain.entity

data class NearDriver(
    val location: CarLocationDto,
    val available: Boolean,
    val serviceCategoryType: String,
)
