/*
 * Config payload holding a single integer read from waitingTimeSuggestionStartDelay.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ArrivedConfigDto(
    @SerializedName("waitingTimeSuggestionStartDelay")
    val waitingTimeSuggestionStartDelay: Int,
)
