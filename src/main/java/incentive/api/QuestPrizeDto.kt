package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.data.quest.CategoryKeyDto
import taxi.tap30.passenger.data.quest.QuestPrizeTypeDto
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Prize information for quest completion.
 * 
 * @property title Prize title
 * @property description Prize description
 * @property categoryKey Category identifier for the prize
 * @property categoryImage Image of the category
 * @property type Type of prize
 * @property status Current status of the prize
 * @property expiresAt Prize expiration time in epoch
 * @property dalraTo Optional ride suggestion for the prize
 */
@Keep
data class QuestPrizeDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("categoryKey") val categoryKey: CategoryKeyDto,
    @SerializedName("categoryImage") val categoryImage: String,
    @SerializedName("type") val type: QuestPrizeTypeDto,
    @SerializedName("status") val status: QuestPrizeStatusDto,
    @SerializedName("expiresAt") val expiresAt: TimeEpoch,
    @SerializedName("dalraTo") val dalraTo: QuestRideSuggestionDto?
)
