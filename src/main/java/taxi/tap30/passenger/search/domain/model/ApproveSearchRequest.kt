/*
 * Request body that approves a search result, pairing its id with the approved coordinates.
 */
package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class ApproveSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
    @SerializedName("approvedLocation")
    val approvedLocation: CoordinatesDto
)
