/*
 * Gson-parsed label and colors for one button; the colors are raw strings, not parsed here.
 */
package taxi.tap30.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FindingGiveUpButtonDto(
    @SerializedName("text") val text: String,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("textColor") val textColor: String
)
