/*
 * Holds the Gson-read settings; if the JSON omits apiTimeoutMs, the timeout stays null for the
 * mapper to fill.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class BlockerDestinationSuggestionConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("apiTimeoutMs")
    val apiTimeoutMs: Long? = null
)
