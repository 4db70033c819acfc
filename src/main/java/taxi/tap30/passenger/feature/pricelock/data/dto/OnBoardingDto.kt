/*
 * Bundles title, description and button label text with a RuleDto list, Gson binding each field to
 * its same-named JSON key.
 */
package taxi.tap30.passenger.feature.pricelock.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnBoardingDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("buttonTitle") val buttonTitle: String,
    @SerializedName("rules") val rules: List<RuleDto>
)
