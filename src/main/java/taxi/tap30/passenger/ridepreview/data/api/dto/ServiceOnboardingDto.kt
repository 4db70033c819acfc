/*
 * Gson builds an onboarding entry from JSON: an id, plus a trigger and a bottom sheet that may be
 * null.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceOnboardingDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("trigger")
    val trigger: String?,
    @SerializedName("bottomSheet")
    val bottomSheet: OnboardingBottomSheetDto?,
)
