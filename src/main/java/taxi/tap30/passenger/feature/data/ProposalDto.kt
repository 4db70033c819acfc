/*
 * Gson-mapped proposal that pairs a converted request id with a view holding its message.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProposalDto(
    @SerializedName("convertedRequestId")
    val convertedRequestId: String,
    @SerializedName("view")
    val view: ProposalViewDto
)
