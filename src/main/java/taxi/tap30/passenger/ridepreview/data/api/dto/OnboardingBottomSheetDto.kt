/*
 * Holds onboarding bottom sheet content that Gson reads from JSON, with one media link and an
 * optional list of features.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnboardingBottomSheetDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("mediaUrl") val mediaUrl: String,
    @SerializedName("mediaType") val mediaType: String?,
    @SerializedName("features") val features: List<OnboardingFeatureDto>?,
)
