package taxi.tap30.passenger.feature.evvodex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmSubscriptionRequestDto(@SerializedName("subscriptionId") val id: String)
