/*
 * Gson model of a quest's text variants, read by QuestDto under its "description" key.
 */
package taxi.tap30.passenger.data.quest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Each of the five keys may be absent from the JSON, so every field is nullable and is left null
 * when missing.
 */
@Keep
data class QuestDescriptionDto(
    @FieldName("preview") val preview: String?,
    @FieldName("finding") val finding: String?,
    @FieldName("gallaRo") val gallaRo: String?,
    @FieldName("popUp") val popUp: String?,
    @FieldName("prizeSuggestion") val prizeSuggestion: String?
)
