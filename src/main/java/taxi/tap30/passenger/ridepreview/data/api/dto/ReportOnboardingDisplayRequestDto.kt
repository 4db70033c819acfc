/*
 * Carries an onboarding id and a display id that Gson turns into JSON under fixed keys.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportOnboardingDisplayRequestDto(
    @SerializedName("onboardingId") val onboardingId: String,
    @SerializedName("displayId") val displayId: String
)
