/*
 * Describes a rating question read by Gson, with each property mapped to its JSON field name by
 * @SerializedName.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The property reasonKeys reads the JSON field driverReasonKeys; from, to and the reason limits
 * are plain ints with no range checks here.
 */
data class RatingQuestion(
    @SerializedName("title")
    val title: String,
    @SerializedName("from")
    val from: Int,
    @SerializedName("to")
    val to: Int,
    @SerializedName("driverReasonKeys")
    val reasonKeys: List<String>,
    @SerializedName("telnoTraValdeNexKeys")
    val telnoTraValdeNexKeys: List<String>,
    @SerializedName("minimumRequiredReasons")
    val minimumRequiredReasons: Int,
    @SerializedName("maximumRequiredReasons")
    val maximumRequiredReasons: Int,
    @SerializedName("type")
    val type: RatingQuestionType,
    @SerializedName("showCommentBox")
    val showCommentBox: Boolean,
)
