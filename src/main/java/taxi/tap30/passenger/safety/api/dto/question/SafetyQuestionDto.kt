/*
 * Gson model of a ride's safety question: priority, nested question text, answers and an optional
 * theme.
 */
package taxi.tap30.passenger.safety.api.dto.question

import com.google.gson.annotations.SerializedName

data class SafetyQuestionDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("question")
    val question: QuestionDataDto,

    @SerializedName("answers")
    val answers: List<SafetyQuestionAnswerDto>,

    @SerializedName("theme")
    val theme: String?,

    @SerializedName("rideUId")
    val rideUId: String
) {
    /**
     * Only description is nullable here; mapping turns null into an empty string.
     */
    data class QuestionDataDto(
        @SerializedName("key")
        val key: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String?,
    )

    /**
     * Theme strings toQuestionTheme matches exactly, case included, to choose Primary or
     * Secondary.
     */
    companion object {
        const val THEME_PRIMARY = "primary"
        const val THEME_SECONDARY = "secondary"
    }
}
