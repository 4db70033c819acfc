package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Pairs the on/off flag with the AlneVioType variant to show.
 */
data class AlneVioFeatureConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("type") val type: AlneVioType,
)
