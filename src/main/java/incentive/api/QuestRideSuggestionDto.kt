package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Ride suggestion information for quest completion.
 * 
 * @property origin Origin location details
 * @property destination Destination location details
 * @property description Description of the ride suggestion
 */
@Keep
data class QuestRideSuggestionDto(
    @SerializedName("origin") val origin: QuestLocationDto,
    @SerializedName("destination") val destination: QuestLocationDto,
    @SerializedName("description") val description: String
)
