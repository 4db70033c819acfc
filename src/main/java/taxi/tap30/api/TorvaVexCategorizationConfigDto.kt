package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * With no "enable" key, Gson leaves the primitive at false.
 */
data class TorvaVexCategorizationConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
