/*
 * Holds a title, a text and a list of string arguments for that text, each read from its JSON key
 * by Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationReasonConfirmationInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("textArgs")
    val textArgs: List<String>
)
