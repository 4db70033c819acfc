/*
 * Gson-mapped expiry notice that ties a proposal id to a view holding its message.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProposalExpiryDto(
    @SerializedName("proposalId")
    val proposalId: String,

    @SerializedName("view")
    val view: ProposalExpiryViewDto
)
