/*
 * Holds the text and icon strings that Gson fills from the matching JSON keys.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BottomSectionDto(
    @SerializedName("text") val text: String,
    @SerializedName("icon") val icon: String
)
