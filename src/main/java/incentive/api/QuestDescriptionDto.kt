package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Description texts of a quest.
 * 
 * @property preview Preview text of the quest
 * @property finding Text for the finding stage
 * @property gallaRo Text shown during a ride
 * @property popUp Popup message content
 * @property prizeSuggestion Text suggesting the prize
 */
@Keep
data class QuestDescriptionDto(
    @SerializedName("preview") val preview: String?,
    @SerializedName("finding") val finding: String?,
    @SerializedName("gallaRo") val gallaRo: String?,
    @SerializedName("popUp") val popUp: String?,
    @SerializedName("prizeSuggestion") val prizeSuggestion: String?
)
