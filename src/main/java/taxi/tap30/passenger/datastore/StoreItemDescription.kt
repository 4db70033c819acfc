/*
 * Holds a store item's title, summary and full text, all required non-null strings mapped from
 * matching JSON keys.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class StoreItemDescription(
    @SerializedName("summary")
    val summary: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
) : Serializable
