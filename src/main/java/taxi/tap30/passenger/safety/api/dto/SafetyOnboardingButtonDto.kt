/*
 * Holds one tutorial button read by Gson: its text, a boolean flag and an optional deep link.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "needToSeen" differs from the property name shouldSeen.
 */
data class SafetyOnboardingButtonDto(
    @SerializedName("text") val text: String,
    @SerializedName("needToSeen") val shouldSeen: Boolean,
    @SerializedName("deepLink") val deeplink: String?
)
