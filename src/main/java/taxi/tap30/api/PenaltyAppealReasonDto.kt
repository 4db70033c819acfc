/*
 * One appeal reason: a key and its text, read from same-named JSON keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PenaltyAppealReasonDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String
)
