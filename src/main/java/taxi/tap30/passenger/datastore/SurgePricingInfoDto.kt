/*
 * Holds the surge pricing notice that Gson reads from the JSON keys named in each SerializedName
 * annotation.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurgePricingInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isImportant")
    val isImportant: Boolean,
    @SerializedName("infoLink")
    val infoLink: String?,
    @SerializedName("dismissTitle")
    val dismissTitle: String,
    @SerializedName("probablePriceChange")
    val probablePriceChange: ProbablePriceChangeDto?
)
