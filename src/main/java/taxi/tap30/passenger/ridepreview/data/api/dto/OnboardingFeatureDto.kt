/*
 * Describes one onboarding feature row that Gson reads from JSON: a title, a description and an
 * icon link.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnboardingFeatureDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("iconUrl") val iconUrl: String,
)
