/*
 * Gson shape of one bid tag: a key, its display text and icon, and optional text and background
 * colors.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntercityBidTagDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
)
