package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Only rfoInsideTorvaVex is nullable; Gson leaves the other fields at zero or false when their
 * keys are absent.
 */
data class RideForOthersDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("suggestionRadiusMeters") val suggestionRadiusMeters: Int,
    @SerializedName("lateOnboardingNotificationSecondsAfterDriverArrived") val lateOnboardingNotificationSecondsAfterDriverArrived: Int,
    @SerializedName("maxNumberOfRiders") val maxNumberOfRiders: Int,
    @SerializedName("rfoInsideTorvaVex") val rfoInsideTorvaVex: Boolean?,
)
