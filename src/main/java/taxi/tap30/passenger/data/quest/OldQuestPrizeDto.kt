/*
 * Nested Gson model for the prize inside OldQuestDto. It pairs plain text and an image string with
 * a typed category key, prize type and prize status.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class OldQuestPrizeDto(
    @FieldName("title") val title: String,
    @FieldName("description") val description: String,
    @FieldName("categoryKey") val categoryKey: CategoryKeyDto,
    @FieldName("categoryImage") val categoryImage: String,
    @FieldName("type") val type: QuestPrizeTypeDto,
    @FieldName("status") val status: QuestPrizeStatusDto
)
