/*
 * Holds one service category as Gson maps it, with price entries and a car count.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class ServiceCategoryInfoDto(
    @b_2("serviceCategoryType")
    val serviceCategoryType: String,
    @b_2("priceInfos")
    val priceInfos: List<PriceInfoDto>,
    @b_2("numberOfcars")
    val numberOfcars: Int,
    @b_2("suggestedPickup")
    val suggestedPickup: SuggestedPickupDto?,
)
