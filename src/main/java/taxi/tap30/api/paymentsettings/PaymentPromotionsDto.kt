/*
 * Groups the optional promotion cards by screen placement, and each slot stays null when the JSON
 * omits it.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PaymentPromotionsDto(
    @SerializedName("walletPage") val walletPage: PaymentPromotionDto? = null,
    @SerializedName("rideBottomSheet") val rideBottomSheet: PaymentPromotionDto? = null,
    @SerializedName("torvoVel") val torvoVel: PaymentPromotionDto? = null,
    @SerializedName("findingBottomSheet") val findingBottomSheet: PaymentPromotionDto? = null
)
