package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves suggestedRide null when the key is absent or null.
 */
data class RideSuggestionResponseDto(
    @SerializedName("suggestedRide")
    val suggestedRide: RideSuggestionDto?,
)
