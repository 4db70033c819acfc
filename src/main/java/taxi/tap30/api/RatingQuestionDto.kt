/*
 * Holds one rating question that Gson reads from JSON, with its kind given by the
 * RatingQuestionTypeDto enum.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The from/to and minimum/maximum pairs are stored as read, and nothing here checks that a lower
 * bound stays below its upper one.
 */
data class RatingQuestionDto(
        @JsonName("text") val text: String,
        @JsonName("from") val from: Int,
        @JsonName("to") val to: Int,
        @JsonName("reasonKeys") val reasonKeys: List<String>,
        @JsonName("minimumRequiredReasons") val minimumRequiredReasons: Int,
        @JsonName("maximumRequiredReasons") val maximumRequiredReasons: Int,
        @JsonName("label") val label: String,
        @JsonName("color") val color: String,
        @JsonName("type") val type: RatingQuestionTypeDto,
        @JsonName("showCommentBox") val showCommentBox: Boolean
)
