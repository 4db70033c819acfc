/*
 * Gson model with one flag read from the JSON key enable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LocationSuggestionDto(
    @SerializedName("enable") val enable : Boolean
)
