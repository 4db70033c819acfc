package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

/**
 * Location information for quest ride suggestions.
 * 
 * @property location Geographic coordinates
 * @property title Display title for the location
 */
@Keep
data class QuestLocationDto(
    @SerializedName("location") val location: CoordinatesDto,
    @SerializedName("title") val title: String?
)
