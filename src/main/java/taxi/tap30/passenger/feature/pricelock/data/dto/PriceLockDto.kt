package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still parses; readers must handle each
 * null.
 */
@Keep
data class PriceLockDto(
    @SerializedName("maxSubscriptions") val maxSubscriptions: Int?,
    @SerializedName("activeSubscriptions") val activeSubscriptions: List<SubscriptionDto>?,
    @SerializedName("deactivatedSubscriptions") val deactivatedSubscriptions: List<SubscriptionDto>?,
    @SerializedName("totalProfit") val totalProfit: Long?,
    @SerializedName("onBoarding") val onBoarding: OnBoardingDto?,
    @SerializedName("faq") val faq: List<FaqDto>?,
)
