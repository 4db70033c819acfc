/*
 * Holds the super-app startup payload that Gson reads, with each field tied to its JSON key by
 * SerializedName.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Service grid and static data are declared non-null, while activity widget, extended grid and
 * promotion details may be null.
 */
data class SuperAppInitDto(@SerializedName("activityWidget") val activityWidgetDto: ActivityWidgetDto?,
                           @SerializedName("serviceGrid") val serviceGridDto: ServiceGridDto,
                           @SerializedName("extendedServiceGrid") val extendedServiceGrid: ServiceGridDto?,
                           @SerializedName("staticData") val staticDataDto: StaticDataDto,
                           @SerializedName("promotionDetails") val promotionDetails: PromotionDetailDto?)
