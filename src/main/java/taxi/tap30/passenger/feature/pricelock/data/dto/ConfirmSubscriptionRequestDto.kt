/*
 * Carries a subscription id, which Gson writes under the JSON key "subscriptionId".
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmSubscriptionRequestDto(@SerializedName("subscriptionId") val id: String)
