/*
 * Holds a warning's title and text plus labels for its cancel and give-up buttons; only the key
 * may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationWarningDto(
    @SerializedName("key")
    val key: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("cancelButton")
    val cancelButton: String,
    @SerializedName("giveUpButton")
    val giveUpButton: String
)
