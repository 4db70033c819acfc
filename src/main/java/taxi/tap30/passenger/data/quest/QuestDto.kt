/*
 * Gson model of a quest with a typed kind and status, a nested prize, a list of service keys and a
 * nested QuestDescriptionDto for its texts.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Unlike OldQuestDto, this class adds type, serviceKeys and description, and its prize uses
 * QuestPrizeDto.
 */
@Keep
data class QuestDto(
    @FieldName("id") val id: String,
    @FieldName("title") val title: String,
    @FieldName("prize") val prize: QuestPrizeDto,
    @FieldName("type") val type: QuestTypeDto,
    @FieldName("status") val status: QuestStatusDto,
    @FieldName("score") val score: Int,
    @FieldName("target") val target: Int,
    @FieldName("serviceKeys") val serviceKeys: List<String>,
    @FieldName("description") val description: QuestDescriptionDto
)
