/*
 * Feedback payload that ties a suggestion id to the user's answer and the suggestion type. The
 * property userFeedback is read and written under the JSON key feedback.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuggestionFeedback(
    @SerializedName("id")
    val id: String,
    @SerializedName("feedback")
    val userFeedback: UserFeedback,
    @SerializedName("type")
    val type: FeedbackType
) {
    /**
     * Only YES is declared, and Gson maps an unrecognized value read into this enum to null.
     */
    enum class UserFeedback {
        @SerializedName("YES")
        YES
    }

    /**
     * Each constant is serialized under exactly its own Kotlin name.
     */
    enum class FeedbackType {
        @SerializedName("GENERAL_ORIGIN_SUGGESTION")
        GENERAL_ORIGIN_SUGGESTION,
        @SerializedName("ENTRANCE_SUGGESTION")
        ENTRANCE_SUGGESTION,
        @SerializedName("DESTINATION_SUGGESTION")
        DESTINATION_SUGGESTION,
        @SerializedName("PICKUP_SUGGESTION")
        PICKUP_SUGGESTION
    }
}
