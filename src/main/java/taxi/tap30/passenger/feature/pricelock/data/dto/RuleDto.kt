/*
 * Carries one rule parsed from JSON by Gson, with a required title and description and an optional
 * icon.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RuleDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String?
)
