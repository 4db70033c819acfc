/*
 * Gson model of one answer: key, text and an optional action read from JSON "actionResponse".
 */
package taxi.tap30.passenger.safety.api.dto.question

import com.google.gson.annotations.SerializedName

data class SafetyQuestionAnswerDto(
    @SerializedName("key")
    val key: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("actionResponse")
    val actionsResponse: ActionResponseDto?
)
