package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * With Gson, a missing field becomes false or 0 rather than an error.
 */
data class InRideConfigDto(
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("value") val value: Int
)
