/*
 * Holds a service category's prices, car count and optional suggested pickup.
 */
package taxi.tap30.passenger.domain.entity

import java.util.ArrayList

data class ServiceCategoryInfo(
    val priceInfos: ArrayList<PriceInfo>,
    val serviceCategoryType: String,
    val numberOfCars: Int,
    val suggestedPickup: SuggestedPickup?
)
