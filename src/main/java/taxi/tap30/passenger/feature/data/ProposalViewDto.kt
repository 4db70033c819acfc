/*
 * Holds the single message string that ProposalDto carries in its view field.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProposalViewDto(
    @SerializedName("message")
    val message: String
)
