/*
 * Maps the JSON key enabled to a flag that switches action logging on or off.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.annotations.SerializedName

data class LogConfigDto(
    @SerializedName("enabled")
    val enable: Boolean
)
