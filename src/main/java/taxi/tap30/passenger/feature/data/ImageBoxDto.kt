/*
 * Holds the image and text strings that Gson fills from the matching JSON keys.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageBoxDto(
    @SerializedName("image") val image: String,
    @SerializedName("text") val text: String
)
