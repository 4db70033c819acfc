/*
 * Gson model holding only whether the user has a promotion.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class PromotionDetailDto(
    @SerializedName("userHasPromotion") val userHasPromotion: Boolean
)
