/*
 * Gson-parsed early give-up warning: title, text, an image URL, and two buttons that share
 * FindingGiveUpButtonDto's shape.
 */
package taxi.tap30.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FindingEarlyGiveUpWarningDto(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("dismissButton") val dismissButton: FindingGiveUpButtonDto,
    @SerializedName("giveUpButton") val giveUpButton: FindingGiveUpButtonDto
)
