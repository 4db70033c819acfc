/*
 * Gson-mapped switch for network noise handling, with its connectivity timeout in seconds.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NetworkNoiseHandlingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("connectivityTimeoutSeconds")
    val connectivityTimeoutSeconds: Int
)
