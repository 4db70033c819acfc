package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.QuestStatusDto

/**
 * Represents a quest in the incentive system.
 * 
 * @property id Identifier of the quest
 * @property title Quest title
 * @property prize Prize details for completing the quest
 * @property type Type of quest
 * @property status Current status of the quest
 * @property score Current progress score
 * @property target Target score to complete the quest
 * @property serviceKeys List of applicable service keys
 * @property description Quest description texts
 */
@Keep
data class QuestDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("prize") val prize: QuestPrizeDto,
    @SerializedName("type") val type: QuestTypeDto,
    @SerializedName("status") val status: QuestStatusDto,
    @SerializedName("score") val score: Int,
    @SerializedName("target") val target: Int,
    @SerializedName("serviceKeys") val serviceKeys: List<String>,
    @SerializedName("description") val description: QuestDescriptionDto,
)
