/*
 * Gson-mapped badge whose text and background color are both nullable, so the JSON may omit either
 * key.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProposalBadgeDto(
    @SerializedName("text")
    val text: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
)
