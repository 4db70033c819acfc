/*
 * Gson fills smartLocation from the JSON key suggestedDestination; it is null when that key is
 * absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DestinationSuggestionResponseDto(
        @SerializedName(value = "suggestedDestination")
        val smartLocation: SmartLocationDto?
)
