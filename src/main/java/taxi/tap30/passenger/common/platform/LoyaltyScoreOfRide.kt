/*
 * Serializable wrapper that reads the JSON key loyaltyMessage and exposes it under the property
 * name message.
 */
package taxi.tap30.passenger.common.platform

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyScoreOfRide(@SerializedName("loyaltyMessage") val message: LoyaltyMessage) : Serializable
