package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Pairs the on/off flag with the FindingScreenType variant to show.
 */
data class FindingScreenFeatureConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("type") val type: FindingScreenType,
)
