/*
 * Holds the frictionless pickup app config as Gson reads it from JSON.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Either optional field may be null.
 */
data class FrictionlessPickupConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("suggestionStickinessThreshold") val suggestionStickinessThreshold: Int?,
    @SerializedName("hideCallToAction") val hideCallToAction: Boolean?
)
