package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * With no "enable" key, Gson leaves the primitive at false.
 */
data class RidePreviewCategorizationConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
