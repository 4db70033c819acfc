/*
 * Gson-mapped config payload carrying a single flag read from the JSON key enable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AcDemandSuggestionConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
)
