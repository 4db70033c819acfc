package taxi.tap30.passenger.domain.entity

import taxi.tap30.passenger.datastore.SurgePricingInfoDto

/**
 * One origin but a list of destinations; surge info and alert are nullable.
 */
data class OldRidePreview(
    val serviceCategoriesInfo: List<ServiceCategoryInfo>,
    val credit: CreditInfo,
    val currency: Currency,
    val anonymousCallAlert: AnonymousCallAlert?,
    val origin: Place,
    val destinations: List<Place>,
    val surgePricingInfoDto: SurgePricingInfoDto?,
)
