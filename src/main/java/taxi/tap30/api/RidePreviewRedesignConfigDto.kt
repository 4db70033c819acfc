package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Absent "enable" deserializes as false, the JVM boolean default.
 */
data class RidePreviewRedesignConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
