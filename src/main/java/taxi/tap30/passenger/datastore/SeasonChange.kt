/*
 * Holds a title and text, read from JSON keys "title" and "text".
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SeasonChange(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
) : Serializable
