package passenger.feature.nps.coriderjustice.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce non-null types, so key or text may still be null.
 */
data class CoRiderRatingQuestionOptionReasonDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String,
)
