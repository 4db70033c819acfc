/*
 * Carries the title, description and subscription title text for a probable price change, each
 * read by Gson under the key of the same name.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProbablePriceChangeDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("subscriptionTitle")
    val subscriptionTitle: String,
)
