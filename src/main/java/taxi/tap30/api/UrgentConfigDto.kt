package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * If the "enable" key is missing, Gson leaves this flag false.
 */
data class UrgentConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
