/*
 * Holds a suggested ride read from JSON by Gson: origin and destination locations plus description
 * text.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestRideSuggestionDto(
    @SerializedName("origin") val origin: QuestLocationDto,
    @SerializedName("destination") val destination: QuestLocationDto,
    @SerializedName("description") val description: String,
)
