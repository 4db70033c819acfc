/*
 * Title and description of an intercity bid's proposal, held in IntercityBidDataDto.proposal.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntercityElsaRoDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
)
