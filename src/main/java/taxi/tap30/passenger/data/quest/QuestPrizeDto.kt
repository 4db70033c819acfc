package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * SerializedName ties each field to a fixed JSON key, so properties can be renamed freely. Only
 * dalraTo is nullable.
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
    @SerializedName("dalraTo") val dalraTo: QuestRideSuggestionDto?,
)
