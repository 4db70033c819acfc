/*
 * Gson model of the older quest shape, whose "prize" key parses into a nested OldQuestPrizeDto
 * object.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class OldQuestDto(
    @FieldName("id") val id: String,
    @FieldName("title") val title: String,
    @FieldName("prize") val prize: OldQuestPrizeDto,
    @FieldName("status") val status: QuestStatusDto,
    @FieldName("score") val score: Int,
    @FieldName("target") val target: Int
)
